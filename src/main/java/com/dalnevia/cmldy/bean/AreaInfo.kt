package com.dalnevia.cmldy.bean

import java.io.Serializable

/**
 * Serializable mutable record of an area's name, time, measurements and image paths.
 */
data class AreaInfo(var name: String, var time: Long, var acreage: Double, var perimeter: Double, var imagePathList: List<String>) : Serializable
