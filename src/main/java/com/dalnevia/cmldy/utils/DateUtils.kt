/*
 * Formats millisecond durations and Date values into fixed-pattern strings. Every date pattern
 * uses Locale.CHINA and the device's default time zone. Each call builds a new SimpleDateFormat,
 * so no formatter is shared between threads. The parameterless properties read the clock on every
 * access, and isToDay compares two yyyy.MM.dd strings to test for the same calendar day.
 */
package com.dalnevia.cmldy.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    @SuppressLint("SimpleDateFormat")
    fun covertToDate(duration: Long): String {
        // Integer division drops the sub-second part: 3,725,999 ms gives 3725 s, which splits into
        // 1 h, 2 min and 5 s.
        val totalSeconds = duration / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60

        // The hour field appears only when it is non-zero, so 3,725,000 ms prints 1:02:05 while
        // 125,000 ms prints 02:05. Hours are not padded and are not capped at 24.
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * 获取日期时间
     * @param formatString 时间格式
     * @param date 时间
     */
    @SuppressLint("SimpleDateFormat")
    fun getDateByFormat(formatString: String, date: Date = Date()): String {
        return SimpleDateFormat(formatString, Locale.CHINA).format(date)
    }

    /**
     * 获取几号
     */
    fun getDateOfD(date: Date = Date()): String {
        return SimpleDateFormat("dd", Locale.CHINA).format(date)
    }

    /**
     * 获取小时分钟
     */
    fun getDateOfHM(date: Date = Date()): String {
        return SimpleDateFormat("HH:mm", Locale.CHINA).format(date)
    }

    /**
     * 获取小时分钟秒
     */
    fun getDateOfHMS(date: Date = Date()): String {
        return SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(date)
    }

    /**
     * 获取当前小时
     */
    val dateOfHour: String
        get() = SimpleDateFormat("HH", Locale.CHINA).format(Date())

    /**
     * 获取小时
     */
    fun getDateOfHour(date: Date = Date()): String {
        return getDateByFormat("HH", date)
    }

    /**
     * 获取月和日
     */
    fun getDateOfMD(date: Date = Date()): String {
        return SimpleDateFormat("MM.dd", Locale.CHINA).format(date)
    }

    /**
     * 获取当前分钟
     */
    val dateOfMin: String
        get() = SimpleDateFormat("mm", Locale.CHINA).format(Date())

    /**
     * 获取分钟
     */
    fun getDateOfMin(date: Date = Date()): String {
        return getDateByFormat("mm", date)
    }

    /**
     * 获取周几
     */
    fun getWeekOfDateXQ(date: Date = Date()): String {
        // EEEE yields the full weekday name in the Chinese locale rather than a number.
        return getDateByFormat("EEEE", date)
    }

    /**
     * 是否是今天
     */
    @SuppressLint("SimpleDateFormat")
    fun isToDay(timeStamp: Long): Boolean {
        val mDate = Date(timeStamp)
        val format = getDateOfYMD(mDate)
        val nowDate = getDateOfYMD(Date(System.currentTimeMillis()))
        // Matching strings mean the same calendar day, not within 24 hours: a time at 23:59
        // yesterday compared with now at 00:01 gives different dates and returns false.
        return format == nowDate
    }

    /**
     * 获取当前日期年月日
     */
    @JvmStatic
    val dateOfYMD: String
        get() = getDateOfYMD(Date())

    /**
     * 获取日期年月日
     */
    fun getDateOfYMD(date: Date = Date()): String {
        return SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(date)
    }

    /**
     * 获取当前日期时间 年月日 小时分钟
     */
    @JvmStatic
    val dateOfYMDHM: String
        get() = getDateOfYMDHM(Date())

    /**
     * 获取日期时间 年月日 小时分钟
     */
    fun getDateOfYMDHM(date: Date = Date()): String {
        return SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(date)
    }

}
