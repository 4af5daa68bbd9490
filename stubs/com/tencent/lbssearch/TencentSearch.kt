// Stand-in for the Tencent place search SDK's TencentSearch (a web service). It answers from the app's
// assets/places.json (title, address, lat, lng per place): places whose title or address holds the keyword
// (case-insensitive), nearest to the region's centre first, at most pageSize, on the main thread.
package com.tencent.lbssearch

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.tencent.lbssearch.`object`.param.SearchParam
import com.tencent.lbssearch.`object`.result.SearchResultObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.json.JSONArray

class TencentSearch(context: Context, key: String) {
    private val assets = context.applicationContext.assets

    fun search(param: SearchParam, listener: HttpResponseListener<in SearchResultObject>) {
        val main = Handler(Looper.getMainLooper())
        try {
            val places = JSONArray(assets.open("places.json").bufferedReader().use { it.readText() })
            val centre = param.region.center ?: LatLng(0.0, 0.0)
            val metres = FloatArray(1)
            val found = (0 until places.length()).map { places.getJSONObject(it) }
                .filter { it.getString("title").contains(param.keyword, true) || it.getString("address").contains(param.keyword, true) }
                .map { SearchResultObject.SearchResultData(it.getString("title"), it.getString("address"), LatLng(it.getDouble("lat"), it.getDouble("lng"))) }
                .sortedBy {
                    Location.distanceBetween(centre.latitude, centre.longitude, it.latLng.latitude, it.latLng.longitude, metres)
                    metres[0]
                }
                .take(param.pageSize)
            main.post { listener.onSuccess(0, SearchResultObject(found)) }
        } catch (e: Exception) {
            main.post { listener.onFailure(-1, e.message, e) }
        }
    }
}
