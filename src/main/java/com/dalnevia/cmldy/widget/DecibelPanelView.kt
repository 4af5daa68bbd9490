package com.dalnevia.cmldy.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalnevia.cmldy.R

/**
 * Decibel dial of the decibel meter (layout layout_decibel_panel): the number shows the value and
 * the pointer turns from -135 degrees at 0 dB to +135 degrees at 120 dB (0 degrees points up).
 */
class DecibelPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val tvValue: TextView
    private val imgPointer: ImageView

    init {
        inflate(context, R.layout.layout_decibel_panel, this)
        tvValue = findViewById<TextView>(R.id.tv_value)!!
        imgPointer = findViewById<ImageView>(R.id.img_pointer)!!
    }

    fun setValue(value: Float) {
        // toInt truncates, so 59.9 dB shows 59 while the pointer sits almost at 60.
        tvValue.text = value.toInt().toString()
        // The 270 degree sweep over 120 dB is 2.25 degrees per dB, which puts 60 dB straight up.
        // Values outside 0..120 pin the pointer to an end.
        imgPointer.rotation = value.coerceIn(0f, MAX_DB) / MAX_DB * 270f - 135f
    }

    companion object {
        const val MAX_DB = 120f
    }
}
