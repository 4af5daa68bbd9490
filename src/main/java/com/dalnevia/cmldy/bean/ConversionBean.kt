package com.dalnevia.cmldy.bean

/**
 * resourceId is -1 when no resource is attached; callers should check for it before use.
 */
class ConversionBean(val type: Int, val offsetValue: Double, val entityName: String, val resourceId:Int=-1)
