/*
 * Serializable holder for a list of FarmingInfo; null when unset.
 */
package com.dalnevia.cmldy.ui.farming

import java.io.Serializable

class FarmingInfos:Serializable {
    var farmingInfoList: ArrayList<FarmingInfo>? = null
}
