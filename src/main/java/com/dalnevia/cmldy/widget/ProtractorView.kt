/*
 * Draws a semicircular protractor and lets the user drag a needle across it to pick an angle from
 * 0 to 180 degrees. onDraw lays out the arc from the view size and stores centerX, centerY and
 * radius. onTouchEvent reads those same values to clamp touches and turn them into an angle, so
 * touch handling relies on at least one draw having run. A press also schedules a LongPressTask on
 * a shared Timer, which reports the press point to onTouchListener unless movement, an early
 * release or another action cancels it. Detaching from the window cancels the Timer.
 */
package com.dalnevia.cmldy.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.annotation.RequiresApi

import com.dalnevia.cmldy.R

import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

@SuppressLint("CustomViewStyleable")
class ProtractorView @JvmOverloads constructor(
    private val context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val drawPaint: Paint = Paint()
    private val bgPaint = Paint()

    private var linesColor = Color.BLACK
    private var valuesTextColor = Color.BLACK
    private var rectF = RectF()
    private var radius = 0f
    private var minLength = 0f

    private var intervalsBetweenValues = 0
    private var valuesTextSize = 0f
    private var linesWidth = 0f

    private val offset = 0f

    /**
     * Written on every draw and read by onTouchEvent; both stay 0 until the first onDraw.
     */
    var centerX = 0f
    var centerY = 0f
    var onTouchListener: OnTouchListener? = null
    private var longPressTask: LongPressTask? = null
    /**
     * Milliseconds a press must last before the long-press task fires; also used as the Timer
     * delay.
     */
    private val longPressLimit = 500
    /**
     * Squared threshold in pixels, compared with a squared distance so no square root is needed;
     * 100 lets the finger stray 10 px before the long press is cancelled.
     */
    private val moveDistanceLimitPow = 100
    private var timer: Timer? = null
    var isDragging = false

    /**
     * Radians per degree; tick angles and currentAngle are in degrees and are multiplied by this
     * before cos and sin.
     */
    val unit = Math.PI / 180

    /**
     * Needle angle in degrees: 0 at the left end of the baseline, 90 straight up, 180 at the right
     * end.
     */
    private var currentAngle = 0f

    private var downPointX = 0f
    private var downPointY = 0f

    private var downTime: Long = 0


    val indicatorPaint=Paint()


    private var format=DecimalFormat("0.0")

    init {
        // Attributes are read by index within the Protractor styleable, with defaults of 10
        // degrees between labels, 4 px text, 1 px lines and black colors; recycle hands the
        // TypedArray back.
        context.obtainStyledAttributes(attrs, R.styleable.Protractor).let {
            intervalsBetweenValues = it.getInt(0, 10)
            valuesTextSize = it.getDimensionPixelSize(4, 4).toFloat()
            valuesTextColor = it.getColor(3, Color.BLACK)
            linesWidth = it.getDimensionPixelSize(2, 1).toFloat()
            linesColor = it.getColor(1, Color.BLACK)
            it.recycle()
        }
        // Runs after the attributes are read because the paints copy those values.
        initView()
    }


    private fun initView(){
        bgPaint.apply {
            color = linesColor
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        drawPaint.apply {
            color = Color.BLACK
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = valuesTextSize
            strokeWidth = linesWidth
        }
        indicatorPaint.apply {
            isAntiAlias = true
            strokeWidth=resources.getDimension(R.dimen.protractor_indicator_width)
        }
    }


    /**
     * These getters read resources on every access, so each draw looks them up again.
     */
    val indicatorRadiusIn
        get() = resources.getDimension(R.dimen.protractor_indicator_in_radius)

    val indicatorRadiusOut
        get() = resources.getDimension(R.dimen.protractor_indicator_out_radius)

    val indicatorTextSize
        get() = resources.getDimension(R.dimen.protractor_indicator_text_size)

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cW = width / 2f
        val cH = height / 2f
        val measureW = (width * 0.9f)
        val measureH = (height * 0.9f)
        rectF.set(cW - measureW / 2f, cH - measureH / 2f, cW + measureW / 2f, cH + measureH / 2f)
        // The radius is capped by half the width and by the full height because only the upper
        // half is drawn; a 1000x400 view gives rectF 900x360, so radius = min(450, 360) = 360.
        radius = min(rectF.width() / 2f, rectF.height())
        minLength = radius  / 14f

        centerX = width / 2f
        // Lowering the center by half the radius fits the semicircle in rectF: with height 400, cH
        // = 200 and centerY = 380, so the arc top lands at 20, the top of rectF.
        centerY = cH + radius / 2f

        // Reset on every frame because the angle readout at the end of this method leaves
        // drawPaint with the indicator color and text size.
        drawPaint.color = linesColor
        drawPaint.textSize = valuesTextSize
        canvas?.run {
            // save and restore confine the clip to the arc and baseline, so ticks, labels and the
            // needle are not clipped.
            save()
            // only the upper half of the circle is shown
            clipOutRect(0f, centerY + offset, canvas.width.toFloat(), canvas.height.toFloat())
            drawCircle(centerX, centerY, radius, bgPaint)
            drawLine(centerX - radius, centerY, centerX + radius, centerY, bgPaint)
            restore()
            for (i in 0..180 ){
                val angle=i.toFloat() * unit
                // Angles run from the left: at i = 0 the point is (centerX - radius, centerY), and
                // at 90 it is (centerX, centerY - radius).
                val sX = centerX - radius * cos(angle).toFloat()
                val sY = centerY - radius * sin((angle).toDouble()).toFloat()
                var isLabelLine= false
                val seeLength=when {
                    // With intervalsBetweenValues = 10, multiples of 10 get 2 × minLength and a
                    // label, other multiples of 5 get 1.5 ×, and the rest get minLength. With an
                    // interval of 0 the float remainder is NaN, so no tick matches and none is
                    // labelled.
                    i % (intervalsBetweenValues / 2f) == 0f -> {
                        if (i.toFloat() % intervalsBetweenValues == 0f) {
                            isLabelLine=true
                            minLength * 2f
                        } else {
                            minLength * 1.5f
                        }
                    }
                    else -> {
                        minLength
                    }
                }
                val eX = centerX - (radius - seeLength) * cos(angle).toFloat()
                val eY =
                    centerY - (radius - seeLength) * sin((i *unit).toDouble()).toFloat()
                drawLine(sX, sY, eX, eY, drawPaint)
                if (isLabelLine) {
                    drawPaint.color = valuesTextColor
                    // The label anchor sits inside the tick's inner end, at radius minus 1.5 times
                    // the tick length.
                    val sLineX = centerX - (radius - seeLength * 1.5f) * cos(angle).toFloat()
                    val sLineY =
                        centerY - (radius - seeLength * 1.5f) * sin((i*unit).toDouble()).toFloat()

                    val v = i.toInt().toString()
                    val valWidth = drawPaint.measureText(v)
                    val valHeight = drawPaint.descent() - drawPaint.ascent()
                    val offsetValw = valWidth / 2f
                    val offsetValh = valHeight / 2f
                    val textX = cos(angle).toFloat() * offsetValw + sLineX
                    val textY = sLineY - sin(i*unit).toFloat() * offsetValh

                    canvas.save()
                    // Rotating by i - 90 degrees turns each label to follow the arc: upright at
                    // 90, turned -90 at 0 and +90 at 180.
                    canvas.rotate(1f* i-90f, textX, textY)
                    canvas.drawText(v, textX - offsetValw, offsetValh + textY, drawPaint)
                    canvas.restore()
                    drawPaint.color = linesColor
                }
            }

            val nsX = centerX - radius * cos(currentAngle * unit).toFloat()
            val nsY = centerY - radius * sin((currentAngle * unit).toDouble()).toFloat()
            // The needle runs from the arc at currentAngle to the center, and the indicator sits
            // at its midpoint.
            drawLine(nsX, nsY, centerX, centerY, drawPaint)

            canvas.save()

            val spotX=(nsX+centerX)/2f
            val spotY=(nsY+centerY)/2f
            // Three circles make the indicator: a white filled disc, a dark outer ring at the same
            // radius, then a lighter inner ring.
            indicatorPaint.apply {
                style= Paint.Style.FILL_AND_STROKE
                color=	Color.parseColor("#FFFFFFFF")
            }
            canvas.drawCircle(spotX,spotY,indicatorRadiusOut,indicatorPaint)
            indicatorPaint.apply {
                style= Paint.Style.STROKE
                color=Color.parseColor("#FF5F5F5F")
            }
            canvas.drawCircle(spotX,spotY,indicatorRadiusOut,indicatorPaint)
            indicatorPaint.apply {
                style= Paint.Style.STROKE
                color=Color.parseColor("#FF979797")
            }
            canvas.drawCircle(spotX,spotY,indicatorRadiusIn,indicatorPaint)

            canvas.restore()
            drawPaint.apply {
                color= Color.parseColor("#FF25B3E8")
                textSize=indicatorTextSize
            }

            val anTxt=format.format(currentAngle)
            drawPaint.measureText(anTxt)
            val anTxth=(drawPaint.descent() - drawPaint.ascent())

            // Moving the baseline down by 2/7 of the text height roughly centers the digits
            // vertically on the spot; drawPaint's CENTER alignment handles the horizontal
            // centering.
            val offsetY= anTxth * 2 / 7
            val angTxtX=spotX
            val angTxtY=spotY+offsetY

            canvas.save()
            // Uses the same rotation rule as the tick labels, so the readout turns with the
            // needle.
            canvas.rotate(1f* currentAngle-90f, spotX,spotY)
            canvas.drawText(anTxt, angTxtX , angTxtY , drawPaint)
            canvas.restore()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // Squared distance from the down point; once it exceeds 100 (10 px), the
                    // pending long press is cancelled.
                    val moveDistancePow = (event.x - downPointX).pow(2) + (event.y - downPointY).pow(2)
                    if (moveDistancePow > moveDistanceLimitPow) {
                        longPressTask?.run {
                            cancel()
                            longPressTask = null
                        }
                    }
                    // Clamping to the bounding box of the upper semicircle keeps y at or above
                    // centerY, so centerY - y is never negative and atan2 yields 0 to 180 degrees.
                    val x=
                        if (event.x < centerX-radius) centerX-radius else
                            if (event.x>centerX+radius) centerX+radius else event.x
                    val y =
                        if (event.y<centerY-radius) centerY-radius  else if (event.y>centerY) centerY else event.y

                    // Offsets run from the touch toward the center, matching the drawing: a touch
                    // left of center at its height gives dy = 0 and dx > 0, so 0; a touch straight
                    // above gives 90.
                    val an=Math.toDegrees(atan2(y= (centerY - y).toDouble(), x=(centerX - x).toDouble())).toFloat()
                    // Redraws only when the angle actually changes.
                    if (an in 0f..180f && currentAngle!=an ) {
                         currentAngle = an
                        invalidate()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                isDragging = false
                // A release within 500 ms cancels the pending task; after that the task has
                // already come due.
                if (System.currentTimeMillis() - downTime < longPressLimit) {
                    longPressTask?.run {
                        cancel()
                        longPressTask = null
                    }
                }
            }
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                val downPointX = event.x
                val downPointY = event.y
                // The task captures the down point and holds the view only weakly.
                val task = LongPressTask(this, downPointX, downPointY)
                longPressTask = task
                (timer ?: Timer().also { timer = it }).schedule(task, longPressLimit.toLong())
                this.downPointX = downPointX
                this.downPointY = downPointY
                // isTouchOnLine returns true for every point, so each down starts a drag.
                if (!isTouchOnLine(downPointX, downPointY)) {
                    return true
                }
                isDragging = true
            }
            else -> {
                // Any other action, such as cancel, clears the press time and drops the pending
                // long press.
                downTime = 0
                longPressTask?.run {
                    cancel()
                    longPressTask = null
                }
            }
        }
        return true
    }

    private fun isTouchOnLine(x: Float, y: Float): Boolean {
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the Timer also discards any scheduled task; the next down creates a new
        // Timer.
        timer?.cancel()
        timer = null
        longPressTask = null
    }

    /**
     * Runs on the Timer's background thread, so onLongPress is called off the main thread.
     */
    class LongPressTask(owner: ProtractorView, private val x: Float, private val y: Float) : TimerTask() {
        /**
         * The weak reference lets a detached view be collected while a task is still queued; if it
         * has been, run does nothing.
         */
        private val owner: WeakReference<ProtractorView> = WeakReference(owner)

        override fun run() {
            owner.get()?.onTouchListener?.onLongPress(x, y)
        }
    }

    /**
     * Callback for a press held 500 ms without moving more than 10 px; the coordinates are the
     * down point in view pixels.
     */
    interface OnTouchListener {
        fun onLongPress(x: Float, y: Float)
    }

}
