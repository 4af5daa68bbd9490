package com.dalnevia.cmldy.widget.shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * FrameLayout that draws a white rounded card with a soft shadow behind each visible child. With
 * no padding given it pads itself by the shadow radius so the shadow is not cut off.
 */
class FixShadowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    private val shadowRadius = 6 * density
    private val cornerRadius = 8 * density
    private val cardPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        // Blur of 6 dp, offset 2 dp downward, in black at alpha 0x33.
        setShadowLayer(shadowRadius, 0f, 2 * density, Color.parseColor("#33000000"))
    }

    init {
        // FrameLayout skips onDraw by default; without this no card would be drawn.
        setWillNotDraw(false)
        // Only when all four paddings are zero; any explicit padding is kept as is. At density 3
        // the pad is 18 px on each side.
        if (paddingLeft == 0 && paddingTop == 0 && paddingRight == 0 && paddingBottom == 0) {
            val pad = shadowRadius.toInt()
            setPadding(pad, pad, pad, pad)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The cards are drawn here, before the children are drawn, so they sit behind them.
        super.onDraw(canvas)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            canvas.drawRoundRect(
                child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(),
                cornerRadius, cornerRadius, cardPaint
            )
        }
    }
}
