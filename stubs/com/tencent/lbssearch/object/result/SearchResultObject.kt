// Stand-in for the Tencent place search SDK's SearchResultObject: the places found.
package com.tencent.lbssearch.`object`.result

import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class SearchResultObject(val data: List<SearchResultData>) : BaseObject() {
    class SearchResultData(val title: String, val address: String, val latLng: LatLng)
}
