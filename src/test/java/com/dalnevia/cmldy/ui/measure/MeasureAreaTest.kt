/*
 * Covers measuring a plot on the map: by tapping corners, by undoing taps, and by walking, where
 * each poll of the screen's timer adds the latest location fix as a vertex. Fixes come from the
 * shadow LocationManager and taps go to the MapView. Results are read from the save popup and from
 * the history SharePreferenceUtils stores. Expected areas and perimeters are worked out here from
 * the map projection and two earth radii, so they pin how the screen turns points into metres.
 */
package com.dalnevia.cmldy.ui.measure

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.ui.ScreenDriver
import com.dalnevia.cmldy.ui.history.HistoryActivity
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.tencent.tencentmap.mapsdk.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.pow

@RunWith(RobolectricTestRunner::class)
class MeasureAreaTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The location service whose shadow receives the simulated fixes.
     */
    private val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** The walk/drive poll: the test ticks it by hand instead of waiting 2 s. */
    private class ManualTimer : Timer() {
        var task: TimerTask? = null
        /**
         * Only this three-argument schedule is overridden. It stores the task instead of running
         * it, so each poll happens only when the test calls run.
         */
        override fun schedule(task: TimerTask, delay: Long, period: Long) {
            this.task = task
        }
    }

    @Before
    fun grantLocation() {
        // Granted before every test so the screen can read the location as soon as it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun fix(lat: Double, lng: Double) {
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
        })
        // Idling delivers the simulated fix to listeners on the main looper.
        idle()
    }

    private fun open(type: Int): MeasureAreaActivity {
        val activity = Robolectric.buildActivity(MeasureAreaActivity::class.java,
            Intent(app, MeasureAreaActivity::class.java).putExtra("type", type)).setup().get()
        idle()
        return activity
    }

    private fun tap(view: View, x: Float, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // Up follows down after 10 ms, so the screen sees a short tap rather than a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Metres per degree of latitude on the sphere of radius r. */
    private fun perDegree(r: Double) = r * PI / 180

    private fun saveWindow(activity: MeasureAreaActivity) = activity.areaInfoSaveWindow.contentView

    @Test
    fun fourTapsAtTheCornersOfASquareMeasureItsAreaAndPerimeterAndSaveThePlot() {
        fix(30.0, 120.0)
        val activity = open(MeasureAreaActivity.TYPE_CLICK)
        val map = activity.findViewById<MapView>(R.id.map_view)!!
        val cx = map.width / 2f
        val cy = map.height / 2f
        // The taps lie 140 px each way from the centre, so they mark a 280 px square in clockwise
        // order.
        for ((dx, dy) in listOf(-140 to -140, 140 to -140, 140 to 140, -140 to 140)) tap(map, cx + dx, cy + dy)

        activity.findViewById<View>(R.id.tv_btn)!!.performClick()
        idle()
        val window = saveWindow(activity)
        // The map's projection around the fix: 280 px are 280·k degrees of longitude and 280·k·cos(lat) of latitude,
        // both 280·k·cos(lat) degrees of arc: a square.
        val degrees = 280 * 360.0 / (256 * app.resources.displayMetrics.density * 2.0.pow(16))
        // Side in metres for a sphere of radius r: about 0.006008 × cos 30° × 111319.5 ≈ 579.2 m
        // with the equatorial radius.
        val side = { r: Double -> degrees * cos(30.0 * PI / 180) * perDegree(r) }
        // The area is expected from the equatorial radius and the perimeter (checked below) from
        // the mean radius. Here that is about 579.2² ≈ 3.355e5 m².
        val area = side(6378137.0).pow(2)
        // The cell after the snapshot adds photos: it opens the picture selector.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        ScreenDriver.forgetPickerTaps()
        // Child 0 of the image list is the map snapshot, and child 1 is the cell that adds photos.
        window.findViewById<RecyclerView>(R.id.image_list)!!.getChildAt(1).findViewById<View>(R.id.image)!!.performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        window.findViewById<EditText>(R.id.name)!!.setText("east field")
        window.findViewById<View>(R.id.save)!!.performClick()

        // single requires that the save stored exactly one plot.
        val saved = SharePreferenceUtils.getHistoryAreaInfos(app)!!.single()
        assertEquals("east field", saved.name)
        // The area must match within 0.5%.
        assertEquals(area, saved.acreage, area * 5e-3)
        // The popup's acreage field shows square metres divided by 666.67 with no decimals: about
        // 3.355e5 / 666.67 ≈ 503.
        assertEquals(String.format("%.0f", saved.acreage / 666.67), window.findViewById<EditText>(R.id.acreage)!!.text.toString())
        assertEquals(4 * side(6371008.8), saved.perimeter, 0.5)
        val snapshot = File(saved.imagePathList.single())
        // The snapshot is a non-empty file named area-… inside a directory called area.
        assertTrue(snapshot.name.startsWith("area-") && snapshot.length() > 0 && snapshot.parentFile!!.name == "area")
        // Saving closes the measuring screen.
        assertTrue(activity.isFinishing)
        // A fresh History screen must list the saved plot first.
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        idle()
        val row = history.findViewById<RecyclerView>(R.id.history_list)!!.getChildAt(0)
        assertEquals("east field", row.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun undoDropsTheNewestPointAndFewerThanThreePointsCannotBeFinished() {
        fix(30.0, 120.0)
        val activity = open(MeasureAreaActivity.TYPE_CLICK)
        val map = activity.findViewById<MapView>(R.id.map_view)!!
        val undo = activity.findViewById<View>(R.id.tv_undo)!!
        assertEquals(View.GONE, undo.visibility)
        // Three taps make the undo button appear.
        for (x in listOf(100f, 200f, 150f)) tap(map, x, 100f + x)
        assertEquals(View.VISIBLE, undo.visibility)

        // One undo leaves two points, too few to finish, so the finish button only shows a toast.
        undo.performClick()
        activity.findViewById<View>(R.id.tv_btn)!!.performClick()
        idle()
        assertEquals("至少在地图上点击标注三个点形成平面", ShadowToast.getTextOfLatestToast())
        undo.performClick()
        undo.performClick()
        // Two more undos empty the point list, and the button hides again.
        assertEquals(View.GONE, undo.visibility)
    }

    @Test
    fun walkingAddsAVertexForEachNewFixAndALongPressWithThreePointsStopsAndSaves() {
        fix(30.0, 120.0)
        val activity = open(MeasureAreaActivity.TYPE_WALK)
        val timer = ManualTimer()
        // Swapped in before walking starts, so the poll the screen schedules is captured rather
        // than run on a thread.
        activity.timer = timer
        val option = activity.findViewById<View>(R.id.option)!!
        // The click starts walking, and the option label switches to the long-press-to-end text.
        option.performClick()
        assertEquals("长按结束", activity.findViewById<TextView>(R.id.option_text)!!.text.toString())
        val d = 0.01
        fun walkTo(lat: Double, lng: Double) {
            fix(lat, lng)
            // One call of the captured task is one poll, which reads the latest fix.
            timer.task!!.run()
            idle()
        }
        walkTo(30.0, 120.0)
        walkTo(30.0, 120.0 + d)
        // Repeating the same fix adds no vertex, so only two points exist at the long press below.
        walkTo(30.0, 120.0 + d)
        // Two points: the long press is refused and polling goes on.
        option.performLongClick()
        idle()
        assertEquals("至少在地图上点击标注三个点形成平面", ShadowToast.getTextOfLatestToast())
        walkTo(30.0 + d, 120.0)
        // With a third point north, the long press stops polling (isStart turns false) and opens
        // the save popup.
        option.performLongClick()
        idle()
        assertFalse(activity.isStart)

        // save_continue stores the plot but leaves the screen open, as the last check confirms.
        saveWindow(activity).findViewById<View>(R.id.save_continue)!!.performClick()
        val saved = SharePreferenceUtils.getHistoryAreaInfos(app)!!.single()
        // A right triangle: legs of d degrees north and d·cos(30°) degrees east.
        val north = d * perDegree(6371008.8)
        val east = d * cos(30.0 * PI / 180) * perDegree(6371008.8)
        // north ≈ 0.01 × 111195 = 1112.0 m and east ≈ 963.0 m, with hypotenuse ≈ 1471.0 m, so the
        // perimeter is about 3546 m within 1 m.
        assertEquals(north + east + hypot(north, east), saved.perimeter, 1.0)
        val scale = (6378137.0 / 6371008.8).pow(2)
        // The area uses the equatorial sphere, so the mean-radius legs are scaled by the squared
        // radius ratio (≈ 1.00224): about 535393 × 1.00224 ≈ 5.366e5 m², within 0.1%.
        assertEquals(north * east / 2 * scale, saved.acreage, saved.acreage * 1e-3)
        assertFalse(activity.isFinishing)
    }
}
