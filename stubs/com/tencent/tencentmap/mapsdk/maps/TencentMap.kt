// Stand-ins for the Tencent map SDK's TencentMap (the map state behind a MapView: camera and overlays),
// CameraUpdate/CameraUpdateFactory and TencentMapInitializer.
package com.tencent.tencentmap.mapsdk.maps

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions

class TencentMap internal constructor(private val view: View) {
    /** Camera: the point at the view's centre and the zoom level (Tiananmen, Beijing, until moved). */
    internal var target = LatLng(39.9087, 116.3975)
    internal var zoom = 16f
    /** Markers, polylines and polygons, drawn in the order they were added. */
    internal val overlays = ArrayList<Any>()
    internal var mapClickListener: OnMapClickListener? = null
    /** No location dot is drawn; the flag is only kept. */
    var isMyLocationEnabled = false

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    /** Polylines here take no taps: a tap on the map always goes to the map click listener. */
    fun setOnPolylineClickListener(listener: OnPolylineClickListener?) {
    }

    fun addMarker(options: MarkerOptions) = Marker(options) { remove(it) }.also { add(it) }

    fun addPolyline(options: PolylineOptions) = Polyline(options).also { add(it) }

    fun addPolygon(options: PolygonOptions) = add(options)

    fun clear() {
        overlays.clear()
        view.invalidate()
    }

    /** Moves the camera at once. */
    fun animateCamera(update: CameraUpdate) {
        target = update.target
        zoom = update.zoom
        view.invalidate()
    }

    /** Draws the view into a bitmap and hands it over on the main thread; null while the view has no size. */
    fun snapshot(callback: SnapshotReadyCallback) {
        val bitmap = if (view.width > 0 && view.height > 0) {
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        } else null
        Handler(Looper.getMainLooper()).post { callback.onSnapshotReady(bitmap) }
    }

    private fun add(overlay: Any) {
        overlays.add(overlay)
        view.invalidate()
    }

    private fun remove(overlay: Any) {
        overlays.remove(overlay)
        view.invalidate()
    }

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    fun interface OnPolylineClickListener {
        fun onPolylineClick(polyline: Polyline, latLng: LatLng)
    }

    fun interface SnapshotReadyCallback {
        fun onSnapshotReady(bitmap: Bitmap?)
    }
}

class CameraUpdate internal constructor(internal val target: LatLng, internal val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}

/** The stand-in map loads nothing from a server, so neither the extras nor the consent change anything. */
object TencentMapInitializer {
    @JvmStatic
    fun addExtra(key: String, value: String) {
    }

    @JvmStatic
    fun setAgreePrivacy(agree: Boolean) {
    }
}
