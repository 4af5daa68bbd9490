/*
 * Formatting and ID helpers shared across the app. They shorten large counts, map build flavors to
 * numbers, produce a persisted device ID, format money, byte sizes and recording durations, read
 * text assets, and strip whitespace.
 */
package com.dalnevia.cmldy.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.dalnevia.cmldy.BuildConfig
import com.dalnevia.cmldy.net.utils.AppUtils
import java.io.IOException
import java.math.RoundingMode
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.util.Random
import java.util.regex.Matcher
import java.util.regex.Pattern

@SuppressLint("HardwareIds")
object StringUtils {
    /**
     * Counts of 10000 or more are divided by 10000, rounded half-up to one decimal and given a "w"
     * suffix. For example, 12345 becomes "1.2w" and 99999 becomes "10.0w". Smaller counts are
     * returned unchanged.
     */
    @JvmStatic
    fun getCountByInteger(count: Int): String {
        val decimalFormat = DecimalFormat("0.0")
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return if (count >= 10000) {
            decimalFormat.format(count / 10000.00) + "w"
        } else {
            "$count"
        }
    }

    /**
     * The flavors huawei, xiaomi, vivo and oppo map to 1 to 4. Any other flavor maps to 5.
     */
    @JvmStatic
    val flavorType: Int
        get() {
            if ("huawei" == BuildConfig.FLAVOR) {
                return 1
            }
            if ("xiaomi" == BuildConfig.FLAVOR) {
                return 2
            }
            if ("vivo" == BuildConfig.FLAVOR) {
                return 3
            }
            if ("oppo" == BuildConfig.FLAVOR) {
                return 4
            }
            return 5
        }

    /**
     * A stored ID is always reused. Otherwise a non-empty IMEI is stored and returned. If there is
     * none, a 16-character ID drawn from the 62-character alphabet is stored and returned.
     */
    @JvmStatic
    fun getRandomId(context: Context): String {
        if (TextUtils.isEmpty(SharePreferenceUtils.getRandomId(context))) {
            val stringBuffer = StringBuffer()
            if (!TextUtils.isEmpty(AppUtils.getImei(context))) {
                SharePreferenceUtils.saveRandomId(context, AppUtils.getImei(context))
                return AppUtils.getImei(context)
            }
            val str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
            val random = Random()
            for (i in 0..15) {
                // nextInt(62) yields 0 to 61, which matches the indices of the 62-character
                // alphabet.
                stringBuffer.append(str[random.nextInt(62)])
            }
            SharePreferenceUtils.saveRandomId(context, stringBuffer.toString())
            val randomId = stringBuffer.toString()
            return randomId
        } else {
            return SharePreferenceUtils.getRandomId(context) ?: ""
        }
    }

    /**
     * Values whose DataUtils.mul product with 100 is not a multiple of 100 are shown with two
     * half-up decimals, so 12.5 gives "12.50". All other values are truncated to an integer, so
     * 12.0 gives "12".
     */
    fun getAmountText(money: Double): String {
        var amountText: String
        amountText = if (DataUtils.mul(money, 100.0) % 100.0 != 0.0) {
            val decimalFormat = DecimalFormat("0.00")
            decimalFormat.roundingMode = RoundingMode.HALF_UP
            decimalFormat.format(money * 100 / 100.0)
        } else {
            "${money.toInt()}"
        }
        return amountText
    }

    /**
     * Uses integer division and picks the largest unit that is non-zero, so 1536 gives "1kB" and
     * 1048576 gives "1MB". Sizes of a gibibyte or more go through DataUtils.div.
     */
    fun getFormatSize(size: Long): String {
        val kb = size / 1024
        val mb = kb / 1024
        val gb = mb / 1024
        return if (kb == 0L) {
            "" + size + "B"
        } else {
            if (mb == 0L) {
                "" + kb + "kB"
            } else {
                if (gb == 0L) {
                    "" + mb+ "MB"
                } else{
                    "" + DataUtils.div(size.toDouble(), 1024.0 * 1024 * 1024)+"GB"
                }
            }
        }
    }

    /**
     * Turns seconds into mm:ss, so 125 gives "02:05". Minutes above 99 show more than two digits.
     */
    fun getRecordTimeText(item: Long): String {
        val tt = item % 60
        val min = item / 60
        val minString = if (min > 9) min.toString() else "0$min"
        val ttString = if (tt > 9) tt.toString() else "0$tt"
        return "$minString:$ttString"
    }

    /**
     * Reads the whole asset "<txtName>.txt" with a single read sized by available() and decodes it
     * in the platform charset. On IOException a fixed error message is returned instead.
     */
    fun readAssetsTxt(context: Context, txtName: String): String {
        try {
            val `is` = context.assets.open("$txtName.txt")
            val size = `is`.available() //获取文本的字节数

            val buffer = ByteArray(size)

            `is`.read(buffer)

            `is`.close()
            return String(buffer, Charset.defaultCharset())

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return "读取错误，请检查文件名"
    }

    /**
     * Returns "" for null. Since \s* matches every run of whitespace, all whitespace is removed,
     * so " a b\n" gives "ab".
     */
    fun replaceBlank(str: String?): String {
        var dest: String = ""
        if (str == null) {
            return dest
        } else {
            val m: Matcher = Pattern.compile("\\s*|\t|\r|\n").matcher(str)
            dest = m.replaceAll("")
        }
        return dest
    }
}
