/*
 * Gson-mapped recognition response: a list of result items plus an optional count and log id.
 */
package com.dalnevia.cmldy.ui.scan.model

import com.google.gson.annotations.SerializedName

data class RecognitionData(
    val result: List<ResultItem>,
    @SerializedName("result_num") val resultNum: Int? = null,
    @SerializedName("log_id") val logId: Long? = null
)
