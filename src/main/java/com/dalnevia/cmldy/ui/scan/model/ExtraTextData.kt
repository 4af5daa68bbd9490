/*
 * Gson model of a reply with a log id, a result count and WordResult entries.
 */
package com.dalnevia.cmldy.ui.scan.model

import com.google.gson.annotations.SerializedName

data class ExtraTextData(
    @SerializedName("log_id")
    val logId: Long,
    @SerializedName("words_result_num")
    val wordsResultNum: Int,
    @SerializedName("words_result")
    val wordsResult: List<WordResult>
)
