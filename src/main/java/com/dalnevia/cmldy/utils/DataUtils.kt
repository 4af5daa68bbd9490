/*
 * Wraps Double arithmetic in BigDecimal, reads a time-gated flag, and keeps a shared ad-id map on
 * MyApplication up to date.
 */
package com.dalnevia.cmldy.utils

import android.util.Log
import com.dalnevia.cmldy.MyApplication
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap

object DataUtils {

    /**
     * Default number of decimal places kept by div.
     */
    private const val DEF_DIV_SCALE = 2

    fun add(v1: Double, v2: Double): Double {
        // Going through toString uses the shortest decimal form, so add(0.1, 0.2) returns 0.3
        // rather than 0.30000000000000004; NaN or infinite input makes the BigDecimal constructor
        // throw NumberFormatException, here and in sub, mul and div.
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.add(b2).toDouble()
    }

    fun sub(v1: Double, v2: Double): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.subtract(b2).toDouble()
    }

    @JvmStatic
    fun mul(v1: Double, v2: Double): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.multiply(b2).toDouble()
    }

    @JvmStatic
    @JvmOverloads
    fun div(v1: Double, v2: Double, scale: Int = DEF_DIV_SCALE): Double {
        // Negative scale throws IllegalArgumentException; a v2 of zero makes divide throw
        // ArithmeticException.
        require(scale >= 0) { "参数[scale]必须是正整数或者零" }
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        // Rounds half up at scale places: div(2.0, 3.0) gives 0.67 and div(1.0, 3.0) gives 0.33.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    @JvmStatic
    val isCleanStyle: Boolean
        get() {
            // True only while the current time is before the fixed start time, parsed in the
            // device's default zone; a parse failure is printed and yields false.
            try {
                val limitVersion = "xiaomi"
                val deviceBrand = "xiaomi"
                val abtestStartTime = "2023-07-13 00:00:00"

                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = sdf.parse(abtestStartTime)
                return limitVersion == deviceBrand && date.time > System.currentTimeMillis()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return false
        }

    @JvmStatic
    fun isEditableTemplate(oriType: Int, subType: Int): Boolean {
        Log.d(
            "answer-test",
            "isEditableTemplateAAA: 是否是可编辑的模板：" + (oriType != 1)
        )
        return oriType != 1
    }

    @JvmStatic
    fun flushInnerMap(adId: String?, isInnerAd: Boolean?) {
        // Creates the shared map on first use, then stores or overwrites the flag for adId.
        if (MyApplication.innerADMap == null) {
            MyApplication.innerADMap = HashMap()
        }
        MyApplication.innerADMap[adId] = isInnerAd
    }

    @JvmStatic
    fun deleteInnerKey(adId: String?) {
        // Does nothing when the map is null or lacks adId.
        MyApplication.innerADMap?.let {
            if (it.containsKey(adId)) {
                MyApplication.innerADMap.remove(adId)
            }
        }
    }
}
