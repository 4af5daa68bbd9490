/*
 * Holds one schedule entry, and every field has a default, so ScheduleInfo() builds an empty one.
 */
package com.dalnevia.cmldy.ui.schedule

data class ScheduleInfo(
    val uuid:String = "",
    var title: String? = null,
    val time: Long = 0,
    val repeat: MutableSet<Int> = mutableSetOf(),
    var tipWay: String = "弹窗显示",
    val isOpen : Boolean = true,
    val isTop : Boolean = false,
    var imagePath : String = ""
)
