/*
 * Holds one saved farming record: title, type number and time in milliseconds.
 */
package com.dalnevia.cmldy.ui.farming

data class FarmingInfo(
    val title: String,
    val type: Int,
    val time: Long,
)
