/*
 * One translated text block with source, translation and position data.
 */
package com.dalnevia.cmldy.ui.scan.model

data class ContentItem(
    val src: String,
    val dst: String,
    val rect: String,
    val lineCount: Int,
    val pasteImg: String,
    val points: List<Point>
)
