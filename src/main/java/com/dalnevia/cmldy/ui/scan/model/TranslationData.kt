/*
 * Translation result holding source and target languages, optional content items, and three string
 * fields.
 */
package com.dalnevia.cmldy.ui.scan.model

data class TranslationData(
    val from: String, // 原文语言
    val to: String, // 目标语言
    val content: List<ContentItem>?,
    val sumSrc: String,
    val sumDst: String,
    val pasteImg: String
)
