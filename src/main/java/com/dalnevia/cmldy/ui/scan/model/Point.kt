package com.dalnevia.cmldy.ui.scan.model

/**
 * One corner of a recognised text block, in pixels of the uploaded picture.
 */
data class Point(val x: Int, val y: Int)
