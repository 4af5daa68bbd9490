/*
 * Animates a view's layout height and rotation, restyles a range of TextView text and rewrites
 * margins. To expand, the view is measured for its natural height, and both heights go to
 * animateHeight, which writes layoutParams.height on each frame. That means the view must already
 * have layout params. Each call starts a new animator that is neither kept nor cancelled, so
 * overlapping calls compete over the same height.
 */
package com.dalnevia.cmldy.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.RequiresApi

/**
 * UNSPECIFIED measuring gives the content's full height whatever the parent allows, and the height
 * ends as a fixed pixel value rather than wrap_content; e.g. a 0-high drawer whose content
 * measures 300 px grows from 0 to 300 over 750 ms.
 */
fun View.toggleDrawer(
    show: Boolean = false,
    duration: Long = 750L
) {
    if (show) {
        measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        animateHeight(this, this.height, measuredHeight, duration)
    } else
        animateHeight(this, this.height, 0, duration)
}

/**
 * 旋转动画
 */
fun View.animateRotate(
    duration: Long = 750L,
    fromDegrees: Float = 180f,
    toDegrees: Float = 0f,
    onAnimationEnd: (() -> Unit)? = null
) {
    // The callback also runs after a cancel, because onAnimationEnd is delivered then as well.
    ObjectAnimator.ofFloat(this, View.ROTATION, fromDegrees, toDegrees).apply {
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd?.invoke()
            }
        })
        this.duration = duration
        start()
    }
}

/**
 * 高度动画
 */
fun animateHeight(
    view: View,
    startHeight: Int,
    endHeight: Int,
    duration: Long,
    onAnimationEnd: (() -> Unit)? = null
) {
    val animator = ValueAnimator.ofInt(startHeight, endHeight)
    animator
        .apply {
            // Setting the params back onto the view is what requests a new layout; changing the
            // height field alone would not re-lay out the view.
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val layoutParams = view.layoutParams
                layoutParams.height = value
                view.layoutParams = layoutParams
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd?.invoke()
                }
            })
            this.duration = duration
            start()
        }
}


/**
 * 改变指定文字的字体属性
 */
@RequiresApi(Build.VERSION_CODES.M)
fun TextView.changeTextAppearance(min: Int, max:Int, colorStr: String, textSize: Float) {
    // min and max are character offsets, max exclusive, and bad offsets make setSpan throw
    // IndexOutOfBoundsException; textSize is cut to whole pixels, e.g. 15.8 becomes 15, and a
    // colorStr that Color.parseColor cannot read throws IllegalArgumentException.
    SpannableString(text).apply {
        // 设置字体颜色
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor(colorStr))
        setSpan(
            foregroundColorSpan,
            min,
            max,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置字体大小
        val sizeSpan = AbsoluteSizeSpan(textSize.toInt())
        setSpan(
            sizeSpan,
            min,
            max,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 重新设置文字
        text = this
    }
}

fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    // Views with no layout params, or params that are not MarginLayoutParams, are left unchanged.
    val params = view.layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    view.layoutParams = params
}
