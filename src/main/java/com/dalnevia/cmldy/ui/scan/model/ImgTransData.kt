/*
 * Gson-mapped reply: error code and message, with TranslationData that may be absent.
 */
package com.dalnevia.cmldy.ui.scan.model

import com.google.gson.annotations.SerializedName

data class ImgTransData(
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("error_msg")
    val errorMsg: String,
    val data: TranslationData?,
)
