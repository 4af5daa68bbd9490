/*
 * Singleton whose showAd and clickAd both go through track. track writes one info log line naming
 * the event, slot, ad name, platform, type and eCPM; a null slot or name prints as null.
 */
package com.calsalix.lib_trackz

import android.util.Log
import android.view.View

/**
 * Records ad impressions and clicks (slot, platform, type, eCPM) in the log, in the order they happen.
 */
class TrackManager private constructor() {

    fun showAd(view: View?, slotId: String?, adName: String?, platform: AdPlatform, type: AdType, ecpm: String) =
        track("show", slotId, adName, platform, type, ecpm)

    fun clickAd(slotId: String?, adName: String?, platform: AdPlatform, type: AdType, ecpm: String) =
        track("click", slotId, adName, platform, type, ecpm)

    private fun track(event: String, slotId: String?, adName: String?, platform: AdPlatform, type: AdType, ecpm: String) {
        Log.i(TAG, "$event slot=$slotId name=$adName platform=$platform type=$type ecpm=$ecpm")
    }

    companion object {
        private const val TAG = "TrackManager"
        /**
         * Created when the companion loads, so getInstance returns this one object every time.
         */
        private val instance = TrackManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
