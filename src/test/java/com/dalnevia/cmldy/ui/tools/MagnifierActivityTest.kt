/*
 * Gives the device a back camera with zoom up to 40 and grants the camera permission. It then
 * opens the magnifier screen and checks that a one-finger vertical drag on the camera view and the
 * two seek bars reach the camera's exposure compensation and zoom. It also checks that the
 * brightness panel hides after a pause.
 */
package com.dalnevia.cmldy.ui.tools

import android.Manifest
import android.hardware.Camera
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.widget.camera.CameraView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class MagnifierActivityTest {

    @Test
    fun slidersAndAVerticalDragSetTheCamerasExposureAndZoom() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        // The back camera zooms 0..40; its exposure runs -6..6.
        Camera.open(0).apply {
            parameters.set("zoom-supported", "true")
            parameters.set("max-zoom", "40")
            release()
        }
        // Granted before `setup()`, so the screen can open the camera right away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MagnifierActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = activity.requireViewById<CameraView>(R.id.camera_view)
        val brightness = activity.requireViewById<SeekBar>(R.id.seek_bar)
        val zoom = activity.requireViewById<SeekBar>(R.id.scale_seek_bar)
        // Brightness starts in the middle of its range, at 50.
        assertEquals(50, brightness.progress)

        // A one-finger drag down shows the brightness panel and darkens by one step for each move.
        val time = SystemClock.uptimeMillis()
        // A down at y = 100 followed by moves to y = 300 and y = 400, all at x = 200. Two moves
        // lower the progress by two, from 50 to 48, however far each one goes.
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 400f).forEach {
            camera.dispatchTouchEvent(MotionEvent.obtain(time, time, it.first, 200f, it.second, 0))
        }
        assertEquals(48, brightness.progress)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.bright_lin).visibility)
        assertEquals(-1, camera.camera.parameters.exposureCompensation)

        brightness.progress = 100
        zoom.progress = 50
        // Full brightness, 100, gives the top exposure of 6.
        assertEquals(6, camera.camera.parameters.exposureCompensation)
        // Zoom progress 50 of 100 gives half of max-zoom 40, which is 20.
        assertEquals(20, camera.camera.parameters.zoom)

        // Left alone for 700 ms, the panel hides.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.bright_lin).visibility)
    }
}
