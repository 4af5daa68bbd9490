package com.dalnevia.cmldy.ui.farming

import androidx.annotation.DrawableRes

/**
 * 农事数据类
 */
data class FarmingData (
    val type: Int,
    @DrawableRes val drawableId: Int,
    val title: String,
)
