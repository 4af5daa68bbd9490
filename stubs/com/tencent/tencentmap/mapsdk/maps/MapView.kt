// Stand-in for the Tencent map SDK's MapView (its native map engine can't load on the JVM). It draws a
// plain background with the map's polygons, polylines and markers as shapes, and turns taps into LatLng.
// Projection: linear around the camera target (lat0, lng0) at zoom z, as a web map whose world is
// 256 dp wide at zoom 0. With k = 360 / (256 · density · 2^z) degrees of longitude per pixel, a pixel
// (x, y) of a w × h view is lng = lng0 + (x − w/2)·k, lat = lat0 − (y − h/2)·k·cos(lat0).
package com.tencent.tencentmap.mapsdk.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val map = TencentMap(this)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var downX = 0f
    private var downY = 0f

    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}

    private fun degreesPerPixel() = 360.0 / (256 * resources.displayMetrics.density * 2.0.pow(map.zoom.toDouble()))

    private fun latScale() = cos(Math.toRadians(map.target.latitude))

    /** The LatLng under pixel (x, y). */
    private fun fromScreen(x: Float, y: Float): LatLng {
        val k = degreesPerPixel()
        return LatLng(map.target.latitude - (y - height / 2f) * k * latScale(), map.target.longitude + (x - width / 2f) * k)
    }

    private fun screenX(p: LatLng) = (width / 2f + (p.longitude - map.target.longitude) / degreesPerPixel()).toFloat()

    private fun screenY(p: LatLng) = (height / 2f - (p.latitude - map.target.latitude) / (degreesPerPixel() * latScale())).toFloat()

    private fun path(points: List<LatLng>) = Path().apply {
        points.forEachIndexed { i, p -> if (i == 0) moveTo(screenX(p), screenY(p)) else lineTo(screenX(p), screenY(p)) }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(0xFFE8EEDF.toInt())
        for (overlay in map.overlays) when (overlay) {
            is PolygonOptions -> {
                paint.style = Paint.Style.FILL
                paint.color = overlay.fillColor
                canvas.drawPath(path(overlay.points).apply { close() }, paint)
                if (overlay.strokeWidth > 0) {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = overlay.strokeWidth
                    paint.color = overlay.strokeColor
                    canvas.drawPath(path(overlay.points).apply { close() }, paint)
                }
            }
            is Polyline -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = overlay.options.width
                paint.color = overlay.options.color
                canvas.drawPath(path(overlay.options.points), paint)
            }
            is Marker -> {
                val o = overlay.options
                val at = o.position ?: continue
                val icon = o.icon?.let { context.getDrawable(it.resId) } ?: continue
                val w = icon.intrinsicWidth.coerceAtLeast(1)
                val h = icon.intrinsicHeight.coerceAtLeast(1)
                canvas.save()
                canvas.rotate(o.rotation, screenX(at), screenY(at))
                icon.setBounds(0, 0, w, h)
                canvas.translate(screenX(at) - o.anchorU * w, screenY(at) - o.anchorV * h)
                icon.draw(canvas)
                canvas.restore()
            }
        }
    }

    /** A tap (finger lifted near where it went down) goes to the map click listener as the LatLng under it. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; downY = event.y }
            MotionEvent.ACTION_UP -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (abs(event.x - downX) <= slop && abs(event.y - downY) <= slop) {
                    performClick()
                    map.mapClickListener?.onMapClick(fromScreen(event.x, event.y))
                }
            }
        }
        return true
    }
}
