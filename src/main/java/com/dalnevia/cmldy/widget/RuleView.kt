/*
 * Draws a calibrated ruler with ticks on the top and bottom edges and a draggable divider with a
 * slider image, with a translucent mask left of the divider. Dragging in onTouchEvent moves
 * currentScale, whose setter reports the total length lastScale + currentScale in pixels and
 * gapWidth, the pixel spacing of one tick, to scaleChangeCallback. continueSum folds the current
 * length into lastScale, so onDraw shifts the ticks left and a new segment starts at the origin;
 * reset clears both. Tick spacing comes from cm2dp, which depends on a stored calibration factor.
 */
package com.dalnevia.cmldy.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import java.text.DecimalFormat

class RuleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {
    private val scalePaint: Paint
    private val maskingPaint: Paint
    private val markingPaint: Paint
    private val textPaint: TextPaint
    var mTouchX = 0f
    /**
     * Divider offset in pixels from startX; every assignment fires the callback, including the
     * zeroing in continueSum and reset.
     */
    var currentScale = 0f
        set(value) {
            field = value
            scaleChangeCallback?.invoke(lastScale + value, gapWidth)
        }
    var isDragging = false
    /**
     * Pixels folded in by continueSum; onDraw subtracts it from every tick position, so the ruler
     * scrolls left by that amount.
     */
    var lastScale = 0f
    private var sliderBitmap: Bitmap? = null

    var scaleChangeCallback: ((Float, Float) -> Unit)? = null
    var allowDrag: ((first: Float, second: Float) -> Boolean)? = null

    init {
        scalePaint = Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#979797")
            style = Paint.Style.FILL
            strokeWidth = resources.getDimension(R.dimen.rule_scale_width)
        }
        textPaint = TextPaint().apply {
            isAntiAlias = true
            color = Color.parseColor("#FF333333")
            textSize = resources.getDimension(R.dimen.rule_scale_text_size)
        }
        maskingPaint = Paint()
        markingPaint = Paint()
        maskingPaint.apply {
            isAntiAlias = true
            color = Color.parseColor("#80B1E8FE")
            style = Paint.Style.FILL
            strokeWidth = resources.getDimension(R.dimen.rule_scale_width)
        }
        markingPaint.apply {
            isAntiAlias = true
            color = Color.parseColor("#802FA3FB")
            style = Paint.Style.FILL
            strokeWidth = resources.getDimension(R.dimen.rule_scale_width)
        }
    }

    private var format = DecimalFormat("0.0")

    private fun calculateTextWidth(text: String): Float {
        if (TextUtils.isEmpty(text)) return 0f
        return textPaint.measureText(text)
    }

    /**
     * Hit test on x only, since y is ignored: any touch within 30 pixels either side of the
     * divider counts.
     */
    private fun isTouchOnLine(x: Float, y: Float): Boolean {
        val startX = startX
        // 分界线的横坐标，左右各留 30 的可触摸范围
        val tempLineX = currentScale - markingPaint.strokeWidth / 2 + startX
        val tempX = tempLineX - 30
        val tempX2 = tempLineX + 30

        if (x in tempX..tempX2) {
            return true
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returns true even off the line so the view keeps receiving the gesture; only a
                // hit starts dragging.
                if (isTouchOnLine(event.x, event.y)) {
                    isDragging = true
                    mTouchX = event.x
                    return true
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // When vetoed, mTouchX keeps its old value, so the next allowed move applies
                    // the whole finger travel since the last accepted move.
                    if (allowDrag?.invoke(lastScale + currentScale, gapWidth) == false) return true
                    val newX = event.x - mTouchX
                    mTouchX = event.x
                    // The returns inside this expression exit before assignment, so a move that
                    // would go below 0 or past the view width is dropped; e.g. at 100 a move of
                    // +15 gives 115.
                    currentScale = if (currentScale + newX < 0) return true
                    else if (currentScale + newX > this.width) return true
                    else currentScale + newX
                    invalidate()
                    return true
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                return true
            }
        }
        return true
    }

    /**
     * With lastScale 0 and currentScale 300 this leaves lastScale 300 and currentScale 0, and the
     * callback still reports 300.
     */
    fun continueSum() {
        lastScale += currentScale
        currentScale = 0f
        invalidate()
    }

    /**
     * Centimetres times the calibration factor, over 2.54, times 160 and the density; e.g. 0.1 cm,
     * factor 1, density 2 gives about 12.6. Returns 0 if the factor or density is 0.
     */
    fun cm2dp(context: Context, cm: Float): Float {
        val dm = context.resources.displayMetrics
        val screenDensity = dm.density
        val scale = SharePreferenceUtils.getCalibrationScale(context)
        if (scale != 0.0f && screenDensity != 0.0f) {
            return ((cm * scale / 2.54f) * 160f * screenDensity)
        }
        return 0f
    }

    fun in2dp(context: Context, inchValue: Float): Float {
        val dm = context.resources.displayMetrics
        val screenDensity = dm.density

        return inchValue * 160f * screenDensity
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = gapWidth
        val dp30 = startX
        var i = 0
        // Ticks run from i = 0 until their unshifted position passes lastScale plus the width,
        // which covers the visible range after the shift.
        while (gap * i < lastScale + this.width) {
            // Every 10th tick is long and every other 5th is medium, e.g. i = 25 medium, i = 30
            // long.
            val scaleLength = when {
                i % 10 == 0 -> ruleScaleInteger
                i % 5 == 0 -> ruleScaleHalf
                else -> ruleScaleDecimal
            }
            val iScreen = gap * i
            //上坐标尺
            canvas?.drawLine(
                iScreen - lastScale - scalePaint.strokeWidth / 2 + dp30,//横坐标,水平方向
                0f,
                iScreen - lastScale - scalePaint.strokeWidth / 2 + dp30,
                scaleLength,
                scalePaint
            )
            //下坐标尺
            canvas?.drawLine(
                iScreen - lastScale - scalePaint.strokeWidth / 2 + dp30,//横坐标,水平方向
                height - scaleLength,
                iScreen - lastScale - scalePaint.strokeWidth / 2 + dp30,
                height.toFloat(),
                scalePaint
            )

            if (i % 10 == 0) {
                val text = format.format(i / 10)
                val textWidth = calculateTextWidth(text)
                //上刻度度值
                canvas?.drawText(
                    text,//一位小数
                    iScreen - lastScale - textWidth / 2
                            + dp30,
                    ruleScaleInteger + ruleScaleTextGap,
                    textPaint
                )
                //下刻度度值
                canvas?.drawText(
                    text,//一位小数
                    iScreen - lastScale - textWidth / 2
                            + dp30,
                    height - ruleScaleInteger - ruleScaleTextGap,
                    textPaint
                )
            }


            i++
        }
    }

    private val startX: Float
        get() = resources.getDimension(R.dimen.rule_text)
    private val gapWidth: Float
        get() {
            val result = cm2dp(context, 0.1f)
            // Without calibration a gap of 0 would keep gap * i at 0 and the onDraw loop would
            // never end.
            return if (result == 0.0f) 0.1f else result
        }
    private val ruleScaleDecimal: Float
        get() = resources.getDimension(R.dimen.rule_scale_decimal)
    private val ruleScaleHalf: Float
        get() = resources.getDimension(R.dimen.rule_scale_half)
    private val ruleScaleInteger: Float
        get() = resources.getDimension(R.dimen.rule_scale_integer)
    private val ruleScaleTextGap: Float
        get() = resources.getDimension(R.dimen.rule_scale_text_gap)

    /**
     * The mask spans from startX - lastScale, covering segments folded in by continueSum, to the
     * divider.
     */
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        val dp30 = startX
        //蒙层
        canvas?.drawRoundRect(
            (dp30 - lastScale - markingPaint.strokeWidth / 2),//横坐标,水平方向
            0f,
            (currentScale - markingPaint.strokeWidth / 2 + dp30),
            height.toFloat(),
            0f,
            0f,
            maskingPaint
        )
        //蒙层分界线
        canvas?.drawLine(
            (currentScale - markingPaint.strokeWidth / 2 + dp30),//横坐标,水平方向
            0f,
            (currentScale - markingPaint.strokeWidth / 2 + dp30),
            height.toFloat(),
            markingPaint
        )
        //滑块图片
        if (sliderBitmap == null) {
            // Decoded on first draw and reused afterwards.
            sliderBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_scale_slider)
        }
        sliderBitmap?.let { bitmap ->
            canvas?.let { canvas ->
                canvas.drawBitmap(
                    bitmap,
                    currentScale - markingPaint.strokeWidth / 2 + dp30 - bitmap.width / 2f,
                    height / 2f - bitmap.height / 2f,
                    null
                )

            }
        }
    }

    fun reset() {
        lastScale = 0f
        currentScale = 0f
        invalidate()
    }
}
