/*
 * A horizontal wheel of text labels spaced evenly from the centre and shifted left by a pixel
 * offset. Touch changes the offset, and nearestIndex rounds it to a label. setCurrent sends
 * onWheelItemChanged only when that label changes, while selectIndex and scrollTo also send
 * onWheelItemSelected. The spacing follows the widest label, so offset and index are linked
 * through itemWidth.
 */
package com.dalnevia.cmldy.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Horizontal wheel of labels; the label under the centre is the selected one. Dragging scrolls
 * it and settles on the nearest label, a tap brings the tapped label to the centre.
 */
class MyWheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    private val textPaint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        textSize = 15 * density
    }
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var items: List<String> = emptyList()
    private var listener: OnWheelItemSelectedListener? = null
    private var selectedIndex = 0

    // Scroll offset in pixels: the centre shows the label at offset / itemWidth.
    private var offset = 0f
    private var downX = 0f
    private var lastX = 0f
    private var isDragging = false
    private var animator: ValueAnimator? = null

    /**
     * Each slot is the widest label's width plus 28 dp, recomputed on every use; e.g. a widest
     * label of 60 px at density 2 gives 116 px per slot.
     */
    private val itemWidth: Float
        get() = (items.maxOfOrNull { textPaint.measureText(it) } ?: 0f) + 28 * density

    fun setItems(items: List<String>) {
        this.items = items
        // The index is reset directly, so setting new items notifies no listener.
        selectedIndex = 0
        offset = 0f
        requestLayout()
        invalidate()
    }

    fun selectIndex(index: Int) {
        if (index !in items.indices) return
        animator?.cancel()
        // Jumps without animation; the changed callback fires only if the index differs, and the
        // selected callback always fires.
        offset = index * itemWidth
        invalidate()
        setCurrent(index)
        listener?.onWheelItemSelected(this, index)
    }

    fun setOnWheelItemSelectedListener(listener: OnWheelItemSelectedListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fm = textPaint.fontMetrics
        // Height is the text height plus 20 dp; width is whatever the parent offers.
        val height = (fm.descent - fm.ascent + 20 * density).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty()) return
        val cx = width / 2f
        val fm = textPaint.fontMetrics
        // Ascent is negative, so subtracting half of ascent plus descent lowers the baseline until
        // the text box is centred vertically.
        val baseline = height / 2f - (fm.ascent + fm.descent) / 2
        val current = nearestIndex()
        items.forEachIndexed { i, text ->
            val x = cx + i * itemWidth - offset
            // Labels more than one slot beyond either edge are not drawn.
            if (x < -itemWidth || x > width + itemWidth) return@forEachIndexed
            textPaint.isFakeBoldText = i == current
            textPaint.color = if (i == current) Color.parseColor("#FF2FA3FB") else Color.parseColor("#FFB0B0B0")
            canvas.drawText(text, x, baseline, textPaint)
        }
        textPaint.color = Color.parseColor("#FF2FA3FB")
        canvas.drawCircle(cx, height - 4 * density, 2.5f * density, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                animator?.cancel()
                downX = event.x
                lastX = event.x
                isDragging = false
                // Keeps a scrolling parent from taking over the horizontal drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging && abs(event.x - downX) > touchSlop) isDragging = true
                if (isDragging) {
                    // Moving the finger left raises the offset; the clamp stops the first and last
                    // labels at the centre.
                    offset = (offset + lastX - event.x).coerceIn(0f, (items.size - 1) * itemWidth)
                    setCurrent(nearestIndex())
                    invalidate()
                }
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap moves from the current label by its distance from the centre in slots;
                // e.g. itemWidth 100 with a tap 230 px right of centre at index 2 gives 2 +
                // round(2.3) = 4, then clamped to the last index.
                val target = if (isDragging || event.actionMasked == MotionEvent.ACTION_CANCEL) nearestIndex()
                else (nearestIndex() + ((event.x - width / 2f) / itemWidth).roundToInt()).coerceIn(items.indices)
                scrollTo(target)
                isDragging = false
            }
        }
        return true
    }

    /**
     * A half slot rounds up to the next label; e.g. offset 150 with itemWidth 100 gives index 2.
     */
    private fun nearestIndex() = (offset / itemWidth).roundToInt().coerceIn(0, (items.size - 1).coerceAtLeast(0))

    private fun scrollTo(index: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(offset, index * itemWidth).apply {
            duration = 200
            addUpdateListener {
                offset = it.animatedValue as Float
                invalidate()
            }
            start()
        }
        // The selection is reported at once; the animation only moves the labels there.
        setCurrent(index)
        listener?.onWheelItemSelected(this, index)
    }

    private fun setCurrent(index: Int) {
        if (index == selectedIndex) return
        selectedIndex = index
        listener?.onWheelItemChanged(this, index)
    }

    interface OnWheelItemSelectedListener {
        fun onWheelItemChanged(wheelView: MyWheelView?, position: Int)
        fun onWheelItemSelected(wheelView: MyWheelView?, position: Int)
    }
}
