/*
 * Draws a capsule-shaped track along the longer side of the view and a round knob inside it,
 * placed at progress pixels along that side. onDraw picks orientation and radius from the current
 * size and builds the track path. onDrawForeground, which the framework calls after onDraw, relies
 * on those two fields to place and color the knob. changeProgress stores a new position and
 * requests a redraw.
 */
package com.dalnevia.cmldy.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class SpiritAngleView : View {
    private val bgPaint: Paint
    private val fgPaint: Paint
    private val bgPath: Path
    /**
     * Knob centre along the long axis in pixels; onDrawForeground overwrites it with the clamped
     * value.
     */
    var progress = 0;
    var radius = 0
    var orientation = 0
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bgPaint = Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#E4E4E4")
            this.style = Paint.Style.FILL
        }
        bgPath = Path()
        fgPaint = Paint().apply {
            isAntiAlias = true
            this.style = Paint.Style.FILL
        }
    }

    fun changeProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width > height) {//水平
            orientation = Horizontal
            this.radius = height / 2
            bgPath.reset()
            // Horizontal track: right half-circle, bottom edge, left half-circle, then top edge;
            // e.g. 300 x 40 gives radius 20 and straight edges from x 20 to 280.
            bgPath.arcTo(RectF((width - radius * 2.toFloat()), 0f, width.toFloat(), radius * 2.toFloat()), -90f, 180f)
            bgPath.lineTo(radius.toFloat(), radius * 2.toFloat())
            bgPath.arcTo(RectF(0f, 0f, radius * 2.toFloat(), radius * 2.toFloat()), 90f, 180f)
            bgPath.lineTo((width - radius).toFloat(), 0f)
            canvas?.drawPath(bgPath, bgPaint)
        } else {
            orientation = Vertical
            this.radius = width / 2
            bgPath.reset()
            bgPath.arcTo(RectF(0f, 0f, radius * 2.toFloat(), radius * 2.toFloat()), 180f, 180f)
            bgPath.lineTo(width.toFloat(), (height - radius).toFloat())
            bgPath.arcTo(RectF(0f, height - radius * 2.toFloat(), width.toFloat(), height.toFloat()), 0f, 180f)
            bgPath.lineTo(0f, radius.toFloat())
            canvas?.drawPath(bgPath, bgPaint)
        }
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        if (orientation == Horizontal) {//水平方向
            // Keeps the knob inside the rounded ends, e.g. width 300 and radius 20 turn progress 5
            // into 20 and 290 into 280.
            if (progress < radius) this.progress = radius
            else if (progress > width - radius) this.progress = width - radius
            // The first color is used only when the knob sits exactly at the centre.
            fgPaint.color = if (progress == width/2) {
                Color.parseColor("#63E059")
            }else {
                Color.parseColor("#FF485A")
            }
            canvas?.drawCircle(progress.toFloat(), radius.toFloat(), radius.toFloat(), fgPaint)
        }else {
            if (progress < radius) this.progress = radius
            else if (progress > height - radius) this.progress = height - radius
            fgPaint.color = if (progress == height/2) {
                Color.parseColor("#63E059")
            }else {
                Color.parseColor("#FF485A")
            }
            canvas?.drawCircle(radius.toFloat(), progress.toFloat(), radius.toFloat(), fgPaint)
        }
    }




    companion object {
        const val Horizontal = 0
        const val Vertical = 1
    }
}
