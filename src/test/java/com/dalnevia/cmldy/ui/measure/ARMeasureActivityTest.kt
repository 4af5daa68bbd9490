/*
 * Tests the AR measuring screen by feeding taps to its ArSceneView and reading back the length
 * labels it draws. tapFloorAt turns floor coordinates in metres into pixel taps, and labels
 * records every drawText call from one draw pass. The test checks the labels as points are added
 * and then undone. It also checks that the take button writes a JPEG the size of the view to the
 * cache directory and shows a dialog when storage access is denied.
 */
package com.dalnevia.cmldy.ui.measure

import android.app.AppOpsManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import com.google.ar.sceneform.ArSceneView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class ARMeasureActivityTest {

    /** A tap at pixel (x, y) lands on the floor at ((x − w/2)/w, −1, (y − h/2)/w) m (ArSceneView's stand-in camera). */
    private fun tapFloorAt(view: ArSceneView, xMetres: Float, zMetres: Float) {
        val w = view.width.toFloat()
        // Both axes scale by the width, matching the mapping above. For example, 0.3 m on x is w/2
        // + 0.3·w pixels.
        val x = w / 2 + xMetres * w
        val y = view.height / 2f + zMetres * w
        // Down and up share one timestamp, so the pair reads as a tap and not a press.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The texts the view shows: its length labels, sorted. */
    private fun labels(view: ArSceneView): List<String> {
        val texts = mutableListOf<String>()
        // The canvas keeps only the drawn text. Sorting the labels makes the checks independent of
        // the order the segments are drawn in.
        view.draw(object : Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
                texts += text.substring(start, end)
            }
        })
        return texts.sorted()
    }

    @Test
    fun floorTapsShowSegmentLengthsUndoRemovesTheLastPointAndTakeSavesAPicture() {
        val activity = Robolectric.buildActivity(ARMeasureActivity::class.java).setup().get()
        // Idling lets the fragment attach and lay out its scene view before it is looked up and
        // tapped.
        shadowOf(Looper.getMainLooper()).idle()
        val view = (activity.supportFragmentManager.fragments.single() as CustomArFragment).arSceneView

        tapFloorAt(view, 0f, 0f)
        assertEquals(emptyList<String>(), labels(view))
        tapFloorAt(view, 0.3f, 0f)
        assertEquals(listOf("30.0CM"), labels(view))
        tapFloorAt(view, 0.3f, 0.4f)
        // With three points the closing segment is labelled too: 30 cm and 40 cm legs close with
        // 50 cm.
        assertEquals(listOf("30.0CM", "40.0CM", "50.0CM"), labels(view))
        tapFloorAt(view, -0.1234f, 0.4f)
        // Four points give p2 to p3 = 0.4234 m, shown as 42.3, and the closing p3 to p0 =
        // √(0.1234² + 0.4²) ≈ 0.4186 m, shown as 41.9.
        assertEquals(listOf("30.0CM", "40.0CM", "41.9CM", "42.3CM"), labels(view))

        activity.binding.last.performClick()
        // Undo removes the newest point, so the triangle and its 50 cm closing segment return.
        assertEquals(listOf("30.0CM", "40.0CM", "50.0CM"), labels(view))
        activity.binding.last.performClick()
        // A second undo leaves two points, which show one segment and no closing one.
        assertEquals(listOf("30.0CM"), labels(view))

        // "Take" saves a picture of the view; without storage access it asks for it before copying to the gallery.
        ShadowEnvironment.addExternalDir("sdcard")
        // MODE_ERRORED denies all-files access, so the screen must ask for it.
        shadowOf(activity.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), activity.packageName, AppOpsManager.MODE_ERRORED)
        activity.binding.taken.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one ar_*.jpg must be in the cache; single fails on none or on several.
        val shot = activity.cacheDir.listFiles()!!.single { it.name.startsWith("ar_") && it.name.endsWith(".jpg") }
        val bitmap = BitmapFactory.decodeFile(shot.path)
        assertEquals(view.width to view.height, bitmap.width to bitmap.height)
        // The open dialog is the request for storage access.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
