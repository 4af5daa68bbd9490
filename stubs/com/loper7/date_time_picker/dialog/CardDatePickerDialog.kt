// Stand-in for loper7's date-time picker dialog (com.loper7.date_time_picker, not served by a
// registry): a titled dialog with one NumberPicker per displayed field (0 year, 1 month, 2 day,
// 3 hour, 4 minute, 5 second), starting at the default time; OK hands the chosen time, in epoch
// milliseconds, to onChooseListener. With backNow a button sets the pickers to the current time.
package com.loper7.date_time_picker.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar

class CardDatePickerDialog(context: Context, private val builder: Builder) : Dialog(context) {

    class Builder(val context: Context) {
        var titleValue: String? = null
        var backNow = false
        var defaultMillisecond = 0L
        var displayTypes: IntArray? = null
        var chooseText = "确定"
        var onChooseListener: ((Long) -> Unit)? = null
    }

    private val calendar = Calendar.getInstance()
    private val pickers = LinkedHashMap<Int, NumberPicker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (builder.defaultMillisecond != 0L) calendar.timeInMillis = builder.defaultMillisecond
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply { text = builder.titleValue })
        val row = LinearLayout(context)
        for (type in builder.displayTypes ?: intArrayOf(0, 1, 2, 3, 4, 5)) {
            val picker = NumberPicker(context)
            picker.minValue = if (type == YEAR) 1900 else if (type == MONTH || type == DAY) 1 else 0
            picker.maxValue = intArrayOf(2100, 12, 31, 23, 59, 59)[type]
            pickers[type] = picker
            row.addView(picker)
        }
        showTime()
        root.addView(row)
        if (builder.backNow) root.addView(Button(context).apply {
            text = "回到现在"
            setOnClickListener { calendar.timeInMillis = System.currentTimeMillis(); showTime() }
        })
        root.addView(Button(context).apply {
            text = builder.chooseText
            setOnClickListener { choose() }
        })
        setContentView(root)
    }

    private fun showTime() = pickers.forEach { (type, picker) ->
        picker.value = calendar.get(FIELDS[type]) + if (type == MONTH) 1 else 0
    }

    private fun choose() {
        val day = pickers[DAY]?.value ?: calendar.get(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        pickers[YEAR]?.let { calendar.set(Calendar.YEAR, it.value) }
        pickers[MONTH]?.let { calendar.set(Calendar.MONTH, it.value - 1) }
        calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        for (type in HOUR..SECOND) pickers[type]?.let { calendar.set(FIELDS[type], it.value) }
        calendar.set(Calendar.MILLISECOND, 0)
        builder.onChooseListener?.invoke(calendar.timeInMillis)
        dismiss()
    }

    companion object {
        const val YEAR = 0
        const val MONTH = 1
        const val DAY = 2
        const val HOUR = 3
        const val SECOND = 5
        private val FIELDS = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    }
}
