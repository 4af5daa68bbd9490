package com.dalnevia.cmldy.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Year / month / day wheels for TimeDialog. setDateRange takes "yyyy-MM-dd" strings; the wheels
 * keep the picked day between the start and end dates.
 */
class DatePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val year = NumberPicker(context)
    private val month = NumberPicker(context)
    private val day = NumberPicker(context)
    private val start = Calendar.getInstance()
    private val end = Calendar.getInstance()
    private var ready = false

    init {
        orientation = HORIZONTAL
        listOf(year, month, day).forEach {
            // This stops the pickers' text fields from taking focus and raising the keyboard.
            it.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            it.setOnValueChangedListener { _, _, _ -> updateRanges() }
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setDateRange(startDate: String, endDate: String, selectedDate: String) {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // A date not in yyyy-MM-dd form makes parse throw.
        start.time = format.parse(startDate)!!
        end.time = format.parse(endDate)!!
        val selected = Calendar.getInstance().apply { time = format.parse(selectedDate)!! }
        year.limit(start.get(Calendar.YEAR), end.get(Calendar.YEAR))
        year.value = selected.get(Calendar.YEAR)
        month.limit(1, 12)
        month.value = selected.get(Calendar.MONTH) + 1
        day.limit(1, 31)
        day.value = selected.get(Calendar.DAY_OF_MONTH)
        // ready turns true only once all three wheels hold the selected date, so updateRanges
        // never clamps a half-set wheel.
        ready = true
        updateRanges()
    }

    /** The picked day at 00:00 local time in epoch ms, or null before setDateRange. */
    fun getDateLong(): Long? {
        if (!ready) return null
        return Calendar.getInstance().apply {
            // clear() drops the current time of day, which makes the result midnight.
            clear()
            set(year.value, month.value - 1, day.value)
        }.timeInMillis
    }

    // Limits month and day to the days that exist and lie inside the range; a value outside its
    // new limits is moved to the nearest one by NumberPicker itself.
    private fun updateRanges() {
        if (!ready) return
        val startYear = year.value == year.minValue
        val endYear = year.value == year.maxValue
        month.limit(if (startYear) start.get(Calendar.MONTH) + 1 else 1, if (endYear) end.get(Calendar.MONTH) + 1 else 12)
        // For example, February 2024 has 29 days, so a day of 31 is clamped to 29.
        val days = Calendar.getInstance().apply { clear(); set(year.value, month.value - 1, 1) }
            .getActualMaximum(Calendar.DAY_OF_MONTH)
        day.limit(
            if (startYear && month.value == start.get(Calendar.MONTH) + 1) start.get(Calendar.DAY_OF_MONTH) else 1,
            if (endYear && month.value == end.get(Calendar.MONTH) + 1) end.get(Calendar.DAY_OF_MONTH) else days
        )
    }

    // Sets the bounds in an order that never leaves min above max.
    private fun NumberPicker.limit(min: Int, max: Int) {
        if (min > maxValue) {
            // Raising max first lets a min above the old max be set without crossing it.
            maxValue = max
            minValue = min
        } else {
            minValue = min
            maxValue = max
        }
    }
}
