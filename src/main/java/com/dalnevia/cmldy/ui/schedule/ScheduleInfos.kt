/*
 * A serializable wrapper holding a nullable list of schedule entries.
 */
package com.dalnevia.cmldy.ui.schedule

import java.io.Serializable

class ScheduleInfos : Serializable {
    var scheduleInfoList : ArrayList<ScheduleInfo>? = null
}
