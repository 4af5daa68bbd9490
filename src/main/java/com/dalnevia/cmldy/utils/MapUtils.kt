/*
 * Picks a device identifier for the map SDK: the stored id if present, otherwise ANDROID_ID, which
 * is then saved so later calls reuse it. The id is passed as the device_id extra, and privacy
 * agreement is set either way.
 */
package com.dalnevia.cmldy.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer

class MapUtils {

    companion object {
        @JvmStatic
        @SuppressLint("HardwareIds")
        fun initMap(context: Context) {
            LogUtils.e("initMap")
            val userName = if (SharePreferenceUtils.getTheId(context).isNullOrEmpty()) {
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
            } else {
                SharePreferenceUtils.getTheId(context)
            }
            if (userName != null && userName.isNotEmpty()) {
                SharePreferenceUtils.saveTheId(context, userName)
                TencentMapInitializer.addExtra("device_id", userName)
            }
            TencentMapInitializer.setAgreePrivacy(true)
        }
    }



}
