package com.dalnevia.cmldy.ui.crop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import kotlin.math.hypot
import kotlin.math.roundToInt

/**
 * Crop frame laid over the sibling ImageView of item_crop. The frame is kept as fractions of the
 * image as it is shown (rotation included), so it follows the image whatever this view's bounds;
 * the user drags its corners, and getCropRegion maps it to pixels of the bitmap turned by the
 * ImageView's rotation.
 */
class BitmapCropView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    private val touchRadius = 32 * density
    private val framePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.WHITE
    }
    private val maskPaint = Paint().apply { color = Color.parseColor("#80000000") }
    private val cornerPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#FF2FA3FB")
    }

    // Frame as fractions of the shown image: 0..1 on each axis.
    private val frame = RectF(0f, 0f, 1f, 1f)
    /**
     * Dragged corner: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, -1 none.
     */
    private var dragCorner = -1
    private var statusListener: ((Boolean) -> Unit)? = null

    /** True once the frame no longer covers the whole image. */
    var rangeChanged = false

    /**
     * The image's shown bounds in this view, taken anew on each draw; setting it to null makes the
     * next draw or getCropRegion start again from the whole image.
     */
    var srcLayoutParams: RectF? = null

    fun setCropStatusChangedListener(listener: (Boolean) -> Unit) {
        statusListener = listener
    }

    fun resetView() {
        frame.set(0f, 0f, 1f, 1f)
        rangeChanged = false
        statusListener?.invoke(false)
        invalidate()
    }

    /** The frame in pixels of the bitmap as rotated by the ImageView, or null with no bitmap. */
    fun getCropRegion(): Rect? {
        val img = imageView() ?: return null
        val bitmap = (img.drawable as? BitmapDrawable)?.bitmap ?: return null
        // Called for its side effect: a null srcLayoutParams resets the frame before it is read.
        src()
        // Only quarter turns swap the sides; -90 and 270 also wrap to 90.
        val turned = (img.rotation % 180f + 180f) % 180f == 90f
        val w = if (turned) bitmap.height else bitmap.width
        val h = if (turned) bitmap.width else bitmap.height
        // A 400×300 bitmap turned by 90 with frame.left 0.25 gives left = 0.25 × 300 = 75.
        return Rect(
            (frame.left * w).roundToInt(), (frame.top * h).roundToInt(),
            (frame.right * w).roundToInt(), (frame.bottom * h).roundToInt()
        )
    }

    private fun imageView() =
        (parent as? ViewGroup)?.let { p -> (0 until p.childCount).map { p.getChildAt(it) }.firstOrNull { it is ImageView } } as? ImageView

    // The shown image's rectangle in this view: drawable bounds through the image matrix, the
    // padding, the view's own transform (rotation) and its offset from this view.
    private fun src(): RectF {
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val img = imageView()
        val drawable = img?.drawable
        if (img != null && drawable != null) {
            val shown = RectF(drawable.bounds)
            // imageMatrix applies the scale type; img.matrix then adds the view's own rotation and
            // scale.
            img.imageMatrix.mapRect(shown)
            shown.offset(img.paddingLeft.toFloat(), img.paddingTop.toFloat())
            img.matrix.mapRect(shown)
            // Both views share a parent, so the difference of their positions moves the rect into
            // this view.
            shown.offset((img.left - left).toFloat(), (img.top - top).toFloat())
            // An empty shown rect leaves the whole view standing in as the image.
            if (!shown.isEmpty) rect.set(shown)
        }
        // Resets the frame only once per null, since the field is set right after.
        if (srcLayoutParams == null) frame.set(0f, 0f, 1f, 1f)
        srcLayoutParams = rect
        return rect
    }

    private fun corners(src: RectF) = listOf(
        src.left + frame.left * src.width() to src.top + frame.top * src.height(),
        src.left + frame.right * src.width() to src.top + frame.top * src.height(),
        src.left + frame.left * src.width() to src.top + frame.bottom * src.height(),
        src.left + frame.right * src.width() to src.top + frame.bottom * src.height()
    )

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val src = src()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The !! holds: corners always gives four points.
                val nearest = corners(src).withIndex().minByOrNull { (_, c) -> hypot(c.first - event.x, c.second - event.y) }!!
                dragCorner = if (hypot(nearest.value.first - event.x, nearest.value.second - event.y) <= touchRadius) nearest.index else -1
                // Keeps the parent from intercepting the rest of the drag.
                if (dragCorner >= 0) parent?.requestDisallowInterceptTouchEvent(true)
                return dragCorner >= 0
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves with no corner held are consumed and ignored; a zero-size image would
                // divide by zero.
                if (dragCorner < 0 || src.width() <= 0 || src.height() <= 0) return true
                val fx = ((event.x - src.left) / src.width()).coerceIn(0f, 1f)
                val fy = ((event.y - src.top) / src.height()).coerceIn(0f, 1f)
                // The frame keeps at least a tenth of the image on each axis.
                if (dragCorner % 2 == 0) frame.left = fx.coerceAtMost(frame.right - 0.1f)
                else frame.right = fx.coerceAtLeast(frame.left + 0.1f)
                // Corners 0 and 1 are the top edge; the same tenth gap applies.
                if (dragCorner < 2) frame.top = fy.coerceAtMost(frame.bottom - 0.1f)
                else frame.bottom = fy.coerceAtLeast(frame.top + 0.1f)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragCorner >= 0) {
                    // Compared with the full frame only when a drag ends, not on every move.
                    rangeChanged = frame != RectF(0f, 0f, 1f, 1f)
                    statusListener?.invoke(rangeChanged)
                }
                dragCorner = -1
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val src = src()
        val c = corners(src)
        val box = RectF(c[0].first, c[0].second, c[3].first, c[3].second)
        // Four mask strips: above and below span the full width, the sides only the frame's
        // height, so none overlap.
        canvas.drawRect(src.left, src.top, src.right, box.top, maskPaint)
        canvas.drawRect(src.left, box.bottom, src.right, src.bottom, maskPaint)
        canvas.drawRect(src.left, box.top, box.left, box.bottom, maskPaint)
        canvas.drawRect(box.right, box.top, src.right, box.bottom, maskPaint)
        canvas.drawRect(box, framePaint)
        c.forEach { (x, y) -> canvas.drawCircle(x, y, 8 * density, cornerPaint) }
    }
}
