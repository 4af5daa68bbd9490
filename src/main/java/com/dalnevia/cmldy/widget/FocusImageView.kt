/*
 * Draws a fixed-size focus square that is moved onto a screen point by translation rather than by
 * layout. startFocus places it and shrinks it from 1.4x over 300 ms. Every show call recolours it,
 * makes it visible and reschedules one shared hide task, so a success or failure after startFocus
 * replaces the 3500 ms timeout with a 1000 ms one.
 */
package com.dalnevia.cmldy.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

/**
 * Focus mark of the scan screens: startFocus shows a bracket square centred on a raw screen
 * point, onFocusSuccess / onFocusFailed recolour it and hide it shortly after.
 */
class FocusImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.WHITE
    }
    private val hideTask = Runnable { visibility = INVISIBLE }

    init {
        visibility = INVISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (64 * density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    fun startFocus(point: Point) {
        val parentOnScreen = IntArray(2)
        (parent as? View)?.getLocationOnScreen(parentOnScreen)
        // The screen point minus the parent's screen origin and this view's layout position gives
        // the offset inside the parent, and half the size centres the square there; e.g. point
        // (500, 800), parent at (0, 100), left/top 0, size 128 px gives translation (436, 636).
        translationX = point.x - parentOnScreen[0] - left - width / 2f
        translationY = point.y - parentOnScreen[1] - top - height / 2f
        show(Color.WHITE, 3500)
        scaleX = 1.4f
        scaleY = 1.4f
        animate().scaleX(1f).scaleY(1f).setDuration(300).start()
    }

    fun onFocusSuccess() = show(Color.parseColor("#FF63E059"), 1000)

    fun onFocusFailed() = show(Color.parseColor("#FFFF485A"), 1000)

    private fun show(color: Int, hideAfterMs: Long) {
        paint.color = color
        visibility = VISIBLE
        invalidate()
        // The pending hide is removed first, so only the latest call's delay takes effect.
        removeCallbacks(hideTask)
        postDelayed(hideTask, hideAfterMs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2
        val r = width - inset
        val b = height - inset
        val arm = width / 4f
        // The outline is drawn faintly by setting alpha on the shared paint, which must be put
        // back to 255 before the brackets.
        canvas.drawRect(inset, inset, r, b, paint.apply { alpha = 90 })
        paint.alpha = 255
        // Corner brackets, then a small cross in the centre.
        floatArrayOf(inset, inset, 1f, 1f, r, inset, -1f, 1f, inset, b, 1f, -1f, r, b, -1f, -1f)
            .toList().chunked(4).forEach { (x, y, dx, dy) ->
                canvas.drawLine(x, y, x + dx * arm, y, paint)
                canvas.drawLine(x, y, x, y + dy * arm, paint)
            }
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawLine(cx - arm / 3, cy, cx + arm / 3, cy, paint)
        canvas.drawLine(cx, cy - arm / 3, cx, cy + arm / 3, paint)
    }
}
