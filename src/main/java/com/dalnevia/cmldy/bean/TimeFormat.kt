/*
 * Holds three SimpleDateFormat patterns, for date, weekday and time, and formats epoch
 * milliseconds with any one of them or with all three joined. Each call builds a new formatter
 * with the default locale. Parcelable support writes the three patterns in order. Reading falls
 * back to the defaultFormat patterns when a string is null.
 */
package com.dalnevia.cmldy.bean

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Locale

data class TimeFormat(val date: String, val week: String, val time: String) : Parcelable {

    /**
     * Joins the patterns with spaces; the defaults give "yyyy-MM-dd EEEE HH:mm".
     */
    fun format() = "$date $week $time"


    fun formatAll(long: Long): String {
        return SimpleDateFormat(format(), Locale.getDefault()).format(long)
    }

    fun formatDate(long: Long): String {
        return SimpleDateFormat(date, Locale.getDefault()).format(long)
    }

    fun formatWeek(long: Long): String {
        return SimpleDateFormat(week, Locale.getDefault()).format(long)
    }

    fun formatTime(long: Long): String {
        return SimpleDateFormat(time, Locale.getDefault()).format(long)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(week)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeFormat> = object : Parcelable.Creator<TimeFormat> {
            // Reads in the same order writeToParcel writes: date, week, time.
            override fun createFromParcel(parcel: Parcel): TimeFormat {
                return TimeFormat(
                    parcel.readString() ?: "yyyy-MM-dd", parcel.readString() ?: "EEEE", parcel.readString() ?: "HH:mm"
                )
            }

            override fun newArray(size: Int): Array<TimeFormat?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun defaultFormat(): TimeFormat {
            return TimeFormat("yyyy-MM-dd", "EEEE", "HH:mm")
        }


    }
}
