// Stand-in for the Tencent location SDK's TencentLocationRequest: it keeps the settings the app makes;
// the stand-in device (TencentLocationManager) answers every request with its current fix whatever they say.
package com.tencent.map.geolocation

class TencentLocationRequest private constructor() {
    var interval = 10_000L
    var requestLevel = 0
    var isAllowGPS = true
    var isAllowDirection = false
    var isGpsFirst = false
    var gpsFirstTimeOut = 0

    fun setIndoorLocationMode(on: Boolean) = this

    fun setLocMode(mode: Int) = this

    companion object {
        @JvmStatic
        fun create() = TencentLocationRequest()
    }
}
