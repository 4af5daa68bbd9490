package com.dalnevia.cmldy.ui.scan.model

import com.google.gson.annotations.SerializedName

/**
 * 百度百科信息
 */
data class BaikeInfo(
    /**
     * 百科热词url地址
     */
    @SerializedName("baike_url")
    val baikeUrl: String,
    /**
     * 热词配图url
     */
    @SerializedName("image_url")
    val imageUrl: String,
    /**
     * 热词描述
     */
    val description: String
)
