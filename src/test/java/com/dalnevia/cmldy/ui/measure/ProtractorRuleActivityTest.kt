/*
 * Drives the protractor screen. Drags on the ProtractorView set its arm and the angle it draws, a
 * held press focuses the camera around that point, and the lock button stops and restarts the
 * preview. drawnAngle reads the angle as the last text a draw pass emits, and drag sends down,
 * move and up at one point. The second test checks that the camera opens only after the permission
 * result grants it.
 */
package com.dalnevia.cmldy.ui.measure

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dalnevia.cmldy.widget.ProtractorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class ProtractorRuleActivityTest {

    /** Draws the protractor and returns the last text it draws: the angle between its arms. */
    private fun drawnAngle(view: ProtractorView): String {
        var last = ""
        view.draw(object : Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)) {
            // Only this String overload is caught, and each call overwrites the previous text, so
            // the last one drawn wins.
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                last = text
            }
        })
        return last
    }

    private fun drag(view: ProtractorView, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // All three events share one point and time, so the arm jumps straight to that point.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
    }

    @Test
    fun draggingTheArmShowsTheAngleLongPressFocusesAndLockFreezesThePreview() {
        // A back-facing camera is registered so the screen has one to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val b = Robolectric.buildActivity(ProtractorRuleActivity::class.java).setup().get().binding
        shadowOf(Looper.getMainLooper()).idle()
        val pro = b.ptvPro
        assertEquals("0.0", drawnAngle(pro))
        val (cx, cy) = pro.centerX to pro.centerY

        drag(pro, cx - 50f, cy - 50f)
        // Angles are measured from the left half of the baseline. Up-left at 45° from the centre
        // reads 45.0.
        assertEquals("45.0", drawnAngle(pro))
        drag(pro, cx, cy - 80f)
        assertEquals("90.0", drawnAngle(pro))
        drag(pro, cx + 100f, cy - 57.735f)
        // 57.735/100 = tan 30°, so the arm is 30° above the right side, which is 150° from the
        // left.
        assertEquals("150.0", drawnAngle(pro))
        // A touch below the baseline counts as on it.
        drag(pro, cx + 100f, cy + 40f)
        assertEquals("180.0", drawnAngle(pro))

        // The preview's surface arrives once it is laid out (Robolectric has no GPU to make one).
        b.svPreview.textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(false), pro.width, pro.height)
        // The camera exists only once the surface is available, so its shadow is taken after the
        // callback.
        val camera = shadowOf(b.svPreview.mCamera!!)
        shadowOf(Looper.getMainLooper()).idle()

        // A long press shows the focus mark there and focuses the camera on a 600-wide area around that point.
        b.svPreview.mCamera!!.parameters = b.svPreview.mCamera!!.parameters.apply { set("max-num-focus-areas", 1) }
        val (x, y) = pro.width * 0.4f to pro.height * 0.6f
        val now = SystemClock.uptimeMillis()
        pro.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // The press is held 800 ms before idling, so the screen treats it as a long press.
        Thread.sleep(800)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, b.imgFocus.visibility)
        val tv = b.svPreview.textureView
        val gx = (x - tv.left) / tv.width * 2000 - 1000
        // Camera focus coordinates run from −1000 to 1000 with y flipped. If the texture view
        // covers the protractor, x at 0.4 gives −200 and y at 0.6 gives −200, so the area is
        // (−500, −500, −100, −100).
        val gy = -((y - tv.top) / tv.height * 2000 - 1000)
        val area = b.svPreview.mCamera!!.parameters.focusAreas.single().rect
        assertEquals(Rect((gx - 300).toInt(), (gy - 300).toInt(), (gx + 300).toInt(), (gy + 300).toInt()), area)
        // A successful autofocus callback hides the focus mark.
        camera.invokeAutoFocusCallback(true, b.svPreview.mCamera)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, b.imgFocus.visibility)
        pro.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))

        assertTrue(camera.isPreviewing)
        b.lock.performClick()
        // Lock stops the preview and relabels the button to unlock; a second click restarts it.
        assertFalse(camera.isPreviewing)
        assertEquals("解锁", b.lock.text.toString())
        b.lock.performClick()
        assertTrue(camera.isPreviewing)
        assertEquals("锁定", b.lock.text.toString())
    }

    @Test
    fun theCameraOpensOnlyOnceItsPermissionIsGranted() {
        val activity = Robolectric.buildActivity(ProtractorRuleActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // On start the screen requests only the camera permission and opens no camera.
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        assertNull(activity.binding.svPreview.mCamera)

        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA)
        // The grant reaches the screen only through this callback, which is where the camera is
        // opened and the preview started.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(shadowOf(activity.binding.svPreview.mCamera!!).isPreviewing)
    }
}
