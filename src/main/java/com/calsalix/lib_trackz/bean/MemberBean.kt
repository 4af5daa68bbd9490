package com.calsalix.lib_trackz.bean

/**
 * A VIP package on sale: its name and its prices in cents (originalPrice before the offer).
 */
data class MemberBean(val memberName: String, val originalPrice: Int, val todayPrice: Int)
