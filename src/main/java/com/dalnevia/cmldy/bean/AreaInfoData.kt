/*
 * Serializable holder of an AreaInfo list that stays null until assigned.
 */
package com.dalnevia.cmldy.bean

import java.io.Serializable

class AreaInfoData : Serializable {
    var areaInfoBeans: ArrayList<AreaInfo>? = null
}
