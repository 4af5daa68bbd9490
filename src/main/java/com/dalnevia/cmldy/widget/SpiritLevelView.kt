/*
 * Draws a circular bubble level: an outer ring, a small inner ring marking the centre, and a
 * filled bubble at bubbleX and bubbleY in view pixels. Setting those fields does not redraw, so
 * callers must invalidate. onDraw colors the bubble by whether it sits at the centre and pulls it
 * back inside the dial when it lies too far out.
 */
package com.dalnevia.cmldy.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dalnevia.cmldy.R
import app.helper.RunningStats
import kotlin.math.pow
import kotlin.math.sqrt

class SpiritLevelView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    //外圆画笔
    val outStrokePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#FF485A")
        strokeWidth = resources.getDimension(R.dimen.spirit_level_view_out_stroke_width)
        isAntiAlias = true
    }

    //内圆画笔
    val inStrokePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = resources.getDimension(R.dimen.spirit_level_view_in_stroke_width)
        isAntiAlias = true
    }

    //气泡画笔
    val indicatorPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#FF485A")
        isAntiAlias = true
    }

    //气泡当前X坐标
    var bubbleX: Float = 0f

    //气泡当前Y坐标
    var bubbleY: Float = 0f

    //气泡及内圆半径
    private val indicatorRadius: Float
        get() = resources.getDimension(R.dimen.spirit_level_view_indicator_radius)

    //总半径
    private val radius: Float
        get() = Math.min(width, height) / 2f - outStrokePaint.strokeWidth / 2

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = radius
        val indicatorRadius = indicatorRadius
        val startX = width / 2f
        val startY = height / 2f
        canvas.drawCircle(startX, startY, radius, outStrokePaint)
        canvas.drawCircle(startX, startY, indicatorRadius, inStrokePaint)

        // Compared after truncation to Int, so positions from the centre up to one pixel past it
        // count as centred.
        if (bubbleX.toInt() == width/2 && bubbleY.toInt() == height/2) {
            indicatorPaint.color = Color.parseColor("#63E059")
        }else {
            indicatorPaint.color = Color.parseColor("#FF485A")
        }

        //使气泡圆心不超过可使用的表盘区域
        val pointDistance = sqrt(
            (bubbleX - startX).pow(2) + (bubbleY - startY).pow(2)
        )
        // Beyond radius - indicatorRadius the bubble would cross the outer ring, so ratio shrinks
        // its offset; e.g. radius 100, indicator 20 and distance 160 give 0.5.
        if (pointDistance > radius - indicatorRadius) {
            val ratio = (radius - indicatorRadius) / pointDistance
            val x = RunningStats.scaleOffset(bubbleX, startX, ratio, startX)
            val y = RunningStats.scaleOffset(bubbleY, startY, ratio, startY)
            canvas.drawCircle(x, y, indicatorRadius, indicatorPaint)
        } else {
            canvas.drawCircle(bubbleX, bubbleY, indicatorRadius, indicatorPaint)
        }
    }
}
