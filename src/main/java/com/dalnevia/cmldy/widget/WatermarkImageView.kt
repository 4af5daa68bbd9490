/*
 * Image view that scales its drawable to fit wholly inside the view with its aspect ratio kept,
 * centres it, and can apply a color matrix filter to the drawable. The fitting matrix is
 * recomputed in onLayout on every layout pass, so it follows size changes.
 */
package com.dalnevia.cmldy.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.math.min

class WatermarkImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var filter: ColorMatrixColorFilter? = null

    private var scaleMatrix = Matrix()
    private var desRf = RectF()
    private var srcRf = RectF()
    private var mPaint = Paint()//画笔

    init {
        // MATRIX is required for the imageMatrix set in onLayout to take effect.
        scaleType = ScaleType.MATRIX
        mPaint.apply {
            color = Color.WHITE
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    private fun drawHorLines(canvas: Canvas) {
    }

    private fun drawVerLines(canvas: Canvas) {
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        drawable?.let {
            val w = it.intrinsicWidth// 源图片的宽度
            val h = it.intrinsicHeight// 源图片的高度
            val viewh = height//控件的高度
            val vieww = width//控件的宽度
            srcRf = RectF(
                0f,// 源图片左上角x值为0
                0f,// 源图片左上角y值为0
                1f * w,// 源图片右下角x值为图片宽度
                1f * h// 源图片右下角y值为图片高度
            )
            //同等比例的缩放，按照宽高比例中较小的那个缩放，才能刚好等比例放满区域
            val scale = min(vieww * 1.0f / w, viewh * 1.0f / h)
            scaleMatrix.reset()
            scaleMatrix.postScale(scale, scale)
            //map到目标大小
            scaleMatrix.mapRect(desRf, srcRf)
            //translate
            val dx = abs(vieww - desRf.width())
            val dy = abs(viewh - desRf.height()) / 2
            scaleMatrix.postTranslate(dx / 2, dy)
            scaleMatrix.mapRect(desRf, srcRf)
            imageMatrix = scaleMatrix
        }
    }

    /**
     * Expects the 20 values of a 4 x 5 color matrix and a drawable already set; only the current
     * drawable gets the filter.
     */
    fun setFilter(filter: FloatArray) {
        this.filter = ColorMatrixColorFilter(filter)
        this.drawable.colorFilter = this.filter
    }
}
