// Stand-in for loper7's date-time picker dialog (com.loper7.date_time_picker, not served by a
// registry): a titled dialog with one NumberPicker per displayed time field (3 hour, 4 minute,
// 5 second: the only fields the app shows), starting at the default time; OK hands the chosen time,
// in epoch milliseconds on the default's day, to onChooseListener. With backNow a button sets the
// pickers to the current time.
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
        for (type in builder.displayTypes ?: intArrayOf(HOUR, HOUR + 1, HOUR + 2)) {
            val picker = NumberPicker(context)
            picker.maxValue = if (type == HOUR) 23 else 59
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

    private fun showTime() = pickers.forEach { (type, picker) -> picker.value = calendar.get(FIELDS[type - HOUR]) }

    private fun choose() {
        pickers.forEach { (type, picker) -> calendar.set(FIELDS[type - HOUR], picker.value) }
        calendar.set(Calendar.MILLISECOND, 0)
        builder.onChooseListener?.invoke(calendar.timeInMillis)
        dismiss()
    }

    companion object {
        private const val HOUR = 3
        private val FIELDS = intArrayOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    }
}
