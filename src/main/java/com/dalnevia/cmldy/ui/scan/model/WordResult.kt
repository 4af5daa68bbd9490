/*
 * Gson-mapped holder of a "words" string, which defaults to empty.
 */
package com.dalnevia.cmldy.ui.scan.model

import com.google.gson.annotations.SerializedName

data class WordResult(
    @SerializedName("words") val words: String = ""
)
