/*
 * Displays schedule records as RecyclerView rows, each showing the record's image, title, time of
 * day, enabled state and repeat days written as Chinese numerals. The list is replaced wholesale
 * through refreshData, which rebinds every row. A tap on a row passes its record to clickCallback.
 */
package com.dalnevia.cmldy.ui.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalnevia.cmldy.databinding.ItemScheduleBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.bumptech.glide.Glide

class ScheduleAdapter(val context: Context, private var scheduleInfoList: List<ScheduleInfo>) :
    RecyclerView.Adapter<ScheduleAdapter.ScheduleInfoViewHolder>() {
    /**
     * Formats the stored millisecond value as hours, minutes and seconds in the device's default
     * time zone.
     */
    val format = SimpleDateFormat("HH时mm分ss秒", Locale.CHINA)
    /**
     * The row listener reads this property when tapped, so a callback assigned after binding still
     * takes effect. The default ignores taps.
     */
    var clickCallback: ((ScheduleInfo) -> Unit) = {}
    /**
     * 将数字1-7转换为中文数字
     */
    fun convertNumberToChinese(number: Int): String {
        return when (number) {
            1 -> "一"
            2 -> "二"
            3 -> "三"
            4 -> "四"
            5 -> "五"
            6 -> "六"
            7 -> "七"
            else -> throw IllegalArgumentException("数字 $number 超出范围 (1-7)")
        }
    }

    override fun getItemCount(): Int {
        return scheduleInfoList.size
    }


    /**
     * Days are sorted so the label does not depend on set order, e.g. {3, 1} gives "一三". An empty
     * set gives "". Any value outside 1-7 empties the whole label rather than dropping only that
     * day.
     */
    fun getWeekTip(repeat: Set<Int>): String {
        try {
            // 对输入集合进行排序，并转换为字符串
            val receivedChineseList:List<String> = repeat.sorted().map { number ->
                convertNumberToChinese(number)
            }
            println("Converted List: $receivedChineseList")
            return receivedChineseList.joinToString("")
        } catch (e: IllegalArgumentException) {
            println("Error: ${e.message}")
            return ""
        }
    }

    /**
     * This swaps the list reference and redraws every row without diffing.
     */
    fun refreshData(scheduleInfoList: List<ScheduleInfo>) {
        this.scheduleInfoList = scheduleInfoList
        notifyDataSetChanged()
    }

    inner class ScheduleInfoViewHolder(val binding: ItemScheduleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ScheduleInfoViewHolder, position: Int) {
        val scheduleInfo = scheduleInfoList[position]
        holder.binding.apply {
            Glide.with(context)
                .load(scheduleInfo.imagePath)
                .into(img)
            title.text = scheduleInfo.title
            time.text = format.format(Date(scheduleInfo.time))
            enable.isSelected = scheduleInfo.isOpen
            week.text = getWeekTip(scheduleInfo.repeat)
            root.setOnClickListener { clickCallback(scheduleInfo) }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleInfoViewHolder {
        // The binding is inflated without the parent, so the item root's XML layout params are not
        // resolved against the RecyclerView.
        val binding = ItemScheduleBinding.inflate(LayoutInflater.from(context))
        return ScheduleInfoViewHolder(binding)
    }

}
