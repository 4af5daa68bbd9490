/*
 * One recognition hit as Gson maps it. The score is also read from a "probability" key, and the
 * keyword also from a "name" key.
 */
package com.dalnevia.cmldy.ui.scan.model

import com.google.gson.annotations.SerializedName

data class ResultItem(
        @SerializedName(value = "score", alternate = ["probability"]) val score: Double,
        val root: String? = null,
        @SerializedName(value = "keyword", alternate = ["name"]) val keyword: String,
        @SerializedName("baike_info") val baikeInfo: BaikeInfo? = null
)
