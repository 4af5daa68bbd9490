// Stand-in for the Tencent place search SDK's SearchParam (keyword, region around a centre, page size).
package com.tencent.lbssearch.`object`.param

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class SearchParam(val keyword: String, val region: Region) {
    var pageSize = 10
        private set

    fun pageSize(size: Int) = apply { pageSize = size }

    /** Results are ranked by distance to the centre; the stand-in searches every place, as with autoExtend. */
    class Region {
        var center: LatLng? = null
            private set

        fun autoExtend(extend: Boolean) = this

        fun center(latLng: LatLng) = apply { center = latLng }
    }
}
