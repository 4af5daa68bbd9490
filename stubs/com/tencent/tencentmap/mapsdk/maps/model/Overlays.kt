// Stand-ins for the Tencent map SDK's model classes (LatLng, markers, polylines, polygons, icons): plain
// holders of what the app sets, which MapView draws.
package com.tencent.tencentmap.mapsdk.maps.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Unlike the SDK's LatLng, this one defines no equals or hashCode, so two points with the same
 * coordinates never compare equal.
 */
class LatLng(val latitude: Double, val longitude: Double) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LatLng> {
            override fun createFromParcel(source: Parcel) = LatLng(source.readDouble(), source.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<LatLng>(size)
        }
    }
}

/** An icon drawn from a drawable resource. */
class BitmapDescriptor internal constructor(internal val resId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resId: Int) = BitmapDescriptor(resId)
}

class MarkerOptions {
    internal var position: LatLng? = null
    internal var icon: BitmapDescriptor? = null
    internal var anchorU = 0.5f
    internal var anchorV = 1f
    internal var rotation = 0f

    fun position(latLng: LatLng) = apply { position = latLng }
    fun icon(descriptor: BitmapDescriptor) = apply { icon = descriptor }
    /** The stand-in map never tilts or turns, so flat and upright markers look the same. */
    fun flat(flat: Boolean) = this
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
    fun rotation(degrees: Float) = apply { rotation = degrees }
}

class Marker internal constructor(internal val options: MarkerOptions, private val onRemove: (Marker) -> Unit) {
    fun remove() = onRemove(this)
}

class PolylineOptions {
    internal val points = ArrayList<LatLng>()
    internal var width = 10f
    internal var color = 0xFF0000FF.toInt()

    fun addAll(latLngs: Iterable<LatLng>) = apply { points.addAll(latLngs) }
    fun width(px: Float) = apply { width = px }
    fun color(argb: Int) = apply { color = argb }
}

class Polyline internal constructor(internal val options: PolylineOptions)

class PolygonOptions {
    internal val points = ArrayList<LatLng>()
    internal var fillColor = 0
    internal var strokeColor = 0xFF000000.toInt()
    internal var strokeWidth = 1f

    fun addAll(latLngs: Iterable<LatLng>) = apply { points.addAll(latLngs) }
    fun fillColor(argb: Int) = apply { fillColor = argb }
    fun strokeColor(argb: Int) = apply { strokeColor = argb }
    fun strokeWidth(px: Float) = apply { strokeWidth = px }
}
