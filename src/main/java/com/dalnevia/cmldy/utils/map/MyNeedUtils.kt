/*
 * Stateless static helpers used by the map screens. They check location permissions, format areas,
 * distances and the current time as Chinese-labelled strings, copy a View into a bitmap, switch
 * the torch, and scale raw numbers by fixed divisors. No call depends on any other.
 */
package com.dalnevia.cmldy.utils.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.view.View
import androidx.core.content.ContextCompat
import com.dalnevia.cmldy.BuildConfig
import java.text.SimpleDateFormat
import java.util.Date

class MyNeedUtils {
    companion object {
         @JvmStatic
         fun checkPermission(context: Context):Boolean{
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION)  == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Switches to the larger unit at 1e6. For example, 2,500,000 gives "2.5平方公里", but
         * 999,999.6 stays below the threshold and rounds to "1000000平方米". The format uses the
         * default locale, so the decimal separator can differ.
         */
        fun getArea(area: Double): String {
            return if (area >= 1e6) {
                "%.1f".format((area / 1e6)) + "平方公里"
            } else {
                "%.0f".format(area) + "平方米"
            }
        }

        /**
         * Same scheme with a threshold of 1000. For example, 1500 gives "1.5千米" and 999.6 gives
         * "1000米".
         */
        fun getDistance(distance: Double): String {
            return if (distance >= 1000) {
                "%.1f".format((distance / 1000.0f)) + "千米"
            } else {
                "%.0f".format(distance) + "米"
            }
        }

        fun getNowTime(): String {
            // The pattern has minute precision and uses the default locale and time zone.
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm")
            return simpleDateFormat.format(Date(System.currentTimeMillis()))
        }

        /**
         * The view must already be laid out, because createBitmap rejects a width or height of
         * zero.
         */
        fun getViewBitmap(view: View): Bitmap {
            //建立对应View大小的bitmap来存放将要截取的图片
            val bitmap =
                Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        }

        fun hideMap(): Boolean {
            return "xiaomi" == BuildConfig.FLAVOR
        }

        @JvmStatic
        fun openSplash(mContext: Context, open: Boolean) {
            val cameraManager =
                mContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                cameraManager.setTorchMode("0", open)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }

        fun getDaMuData(data: Double):Double{
           // The Float divisor widens to Double exactly. For example, 5000.0 becomes 5.0.
           return  data/1000.0f
        }
        fun getGoneQinData(data: Double):Double{
            return  data/10000.0f
        }
        fun getMuData(data: Double):Double{
            return  data/666.67
        }
    }
}
