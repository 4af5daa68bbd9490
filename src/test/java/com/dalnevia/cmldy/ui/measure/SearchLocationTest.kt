/*
 * Tests the place search used by the area measuring screen. Typing a keyword lists matching places
 * ordered by distance from the map centre. Tapping one stores it in the search history and returns
 * it to MeasureAreaActivity, where it becomes a new vertex. The second test checks how that
 * history is capped and reordered.
 */
package com.dalnevia.cmldy.ui.measure

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchLocationTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun search(intent: Intent, keyword: String): SearchLocationActivity {
        val activity = Robolectric.buildActivity(SearchLocationActivity::class.java, intent).setup().get()
        // Setting the text starts the search, and idling lets the results reach the list.
        activity.findViewById<EditText>(R.id.et_view)!!.setText(keyword)
        idle()
        return activity
    }

    private fun rows(activity: SearchLocationActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.recycle_view)!!
        // Only laid-out children are read: the rows currently on screen.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun title(row: View) = row.findViewById<TextView>(R.id.tv_name)!!.text.toString()

    @Test
    fun typingFindsPlacesNearestTheMapCentreFirstAndTheTappedPlaceBecomesAVertex() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // This fix becomes the map centre that results are ordered by.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.25; longitude = 120.15 })
        val measure = Robolectric.buildActivity(MeasureAreaActivity::class.java,
            Intent(app, MeasureAreaActivity::class.java).putExtra("type", MeasureAreaActivity.TYPE_CLICK)).setup().get()
        idle()
        measure.findViewById<View>(R.id.search)!!.performClick()
        // The intent the measuring screen started for a result is reused for both searches, so
        // each search sees the same extras.
        val request = shadowOf(measure).nextStartedActivityForResult.intent

        val nothing = search(request, "no such place")
        assertEquals(View.VISIBLE, nothing.findViewById<View>(R.id.empty_view)!!.visibility)

        val activity = search(request, "西湖")
        // Four places lie in 西湖区, nearest first.
        assertEquals(listOf("西湖风景名胜区", "龙井村茶园", "灵隐寺", "西溪国家湿地公园"), rows(activity).map(::title))
        rows(activity)[2].findViewById<View>(R.id.left_view)!!.performClick()
        // Picking a row closes the search screen and records the place's name in the history.
        assertTrue(activity.isFinishing)
        assertEquals(listOf("灵隐寺"), SharePreferenceUtils.getRecordInfo(app)!!.list!!.map { it.recordStr })

        val result = shadowOf(activity)
        // The result is handed back by hand, as Robolectric does not deliver it between
        // activities.
        shadowOf(measure).receiveResult(request, result.resultCode, result.resultIntent)
        idle()
        assertEquals(View.VISIBLE, measure.findViewById<View>(R.id.tv_undo)!!.visibility)
        assertEquals(30.241, MeasureAreaActivity.mLatitude, 1e-9)
        // The picked place's coordinates end up in the screen's static latitude and longitude.
        assertEquals(120.101, MeasureAreaActivity.mLongitude, 1e-9)
    }

    @Test
    fun searchHistoryKeepsTheFiveNewestPicksAndARepeatedPickBecomesNewest() {
        val request = Intent(app, SearchLocationActivity::class.java)
        for (keyword in listOf("外滩", "豫园", "广州塔", "沙面", "灵隐寺", "外滩", "春熙路")) {
            // Each keyword's first row is picked, and the history stores the place's title rather
            // than the keyword (沙面 becomes 沙面岛).
            rows(search(request, keyword))[0].findViewById<View>(R.id.left_view)!!.performClick()
        }
        // The repeated 外滩 moves to the newer end, and only the five newest remain, oldest first,
        // so the first two picks drop out.
        assertEquals(listOf("广州塔", "沙面岛", "灵隐寺", "外滩", "春熙路"),
            SharePreferenceUtils.getRecordInfo(app)!!.list!!.map { it.recordStr })
    }
}
