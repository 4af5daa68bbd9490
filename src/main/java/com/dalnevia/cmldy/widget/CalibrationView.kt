package com.dalnevia.cmldy.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dalnevia.cmldy.utils.SharePreferenceUtils

/**
 * Ruler calibration: draws a reference object (1 bank card 85.6 mm wide, 2 a 3 cm ruler, 3 a 1-yuan
 * coin 25 mm across) from a start line along the view's longer side; the user drags the blue
 * slider until the drawing matches the real object laid on the screen.
 */
class CalibrationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    private val startX = 24 * density
    private val knobRadius = 12 * density
    private val blue = Color.parseColor("#FF2FA3FB")
    private val linePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.parseColor("#FF333333")
        textSize = 12 * density
    }
    private val fillPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#332FA3FB")
    }
    private var type = 0

    // On-screen length of the object in pixels, measured from startX along the long axis.
    private var lengthPx = 0f

    private val objectMm: Float
        get() = when (type) {
            1 -> 85.6f
            2 -> 30f
            3 -> 25f
            else -> 0f
        }

    private val vertical: Boolean
        get() = height > width

    private val maxLength: Float
        get() = (if (vertical) height else width) - startX - knobRadius

    /** Starts from the length that the stored calibration gives the object now. */
    fun setType(type: Int) {
        this.type = type
        // With a stored scale of 1, a bank card starts at 85.6 / 25.4 * 160 ≈ 539 dp.
        lengthPx = mm2px(objectMm) * SharePreferenceUtils.getCalibrationScale(context)
        invalidate()
    }

    /**
     * The factor RuleView.cm2dp multiplies its uncalibrated cm-to-px length by, so that objectMm
     * becomes lengthPx; null before a type is chosen.
     */
    fun getCurrentScale(): Float? = if (objectMm == 0f) null else lengthPx / mm2px(objectMm)

    // Same conversion as RuleView.cm2dp with a scale of 1: 160 px per inch times density.
    private fun mm2px(mm: Float) = mm / 25.4f * 160f * density

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // There is nothing to match before a type is chosen, so the touch goes to the parent.
        if (type == 0) return false
        // This keeps a scrolling parent from taking over the drag.
        parent?.requestDisallowInterceptTouchEvent(true)
        val pos = if (vertical) event.y else event.x
        // The length stays between one knob radius and the far edge. The lower bound on maxLength
        // keeps coerceIn valid in a view too short for the full range.
        lengthPx = (pos - startX).coerceIn(knobRadius, maxLength.coerceAtLeast(knobRadius))
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (type == 0) return
        canvas.save()
        // A vertical view is drawn as the horizontal one turned a quarter: x runs down the screen.
        if (vertical) {
            // Translating by the width, then rotating 90 degrees, maps drawing x onto screen y and
            // keeps the drawing on screen.
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        }
        // In the turned frame the cross axis is the view's width.
        val cross = (if (vertical) width else height).toFloat()
        val cy = cross / 2
        val end = startX + lengthPx
        linePaint.color = Color.parseColor("#FF333333")
        when (type) {
            1 -> {
                // The ID-1 card is 53.98 mm tall with 3.18 mm corners, both scaled from its 85.6
                // mm width.
                val half = lengthPx * 53.98f / 85.6f / 2
                val corner = lengthPx * 3.18f / 85.6f
                canvas.drawRoundRect(startX, cy - half, end, cy + half, corner, corner, fillPaint)
                canvas.drawRoundRect(startX, cy - half, end, cy + half, corner, corner, linePaint)
            }
            2 -> for (mm in 0..30) {
                val x = startX + lengthPx * mm / 30
                // Ticks are cross / 4 long at each centimetre, 0.7 of that at each 5 mm, and 0.45
                // at the other millimetres.
                val tick = cross / 4 * if (mm % 10 == 0) 1f else if (mm % 5 == 0) 0.7f else 0.45f
                canvas.drawLine(x, 0f, x, tick, linePaint)
                if (mm % 10 == 0) {
                    // Text is drawn with FILL; STROKE is put back for the ticks that follow.
                    linePaint.style = Paint.Style.FILL
                    canvas.drawText((mm / 10).toString(), x - linePaint.measureText("0") / 2, tick + linePaint.textSize, linePaint)
                    linePaint.style = Paint.Style.STROKE
                }
            }
            3 -> {
                canvas.drawCircle(startX + lengthPx / 2, cy, lengthPx / 2, fillPaint)
                canvas.drawCircle(startX + lengthPx / 2, cy, lengthPx / 2, linePaint)
            }
        }
        // Start line where the real object's edge is laid, slider line at its other edge.
        canvas.drawLine(startX, 0f, startX, cross, linePaint)
        linePaint.color = blue
        canvas.drawLine(end, 0f, end, cross, linePaint)
        fillPaint.color = blue
        canvas.drawCircle(end, cy, knobRadius, fillPaint)
        // This restores the translucent fill that the object is drawn with next time.
        fillPaint.color = Color.parseColor("#332FA3FB")
        canvas.restore()
    }
}
