/*
 * Checks that CameraView, with no GL path, turns one armed preview frame into a single upright
 * photo. A back camera mounted at 90° is registered, the view is attached and opened, and a
 * listener collects the bitmaps handed to getPhoto. A synthetic NV21 frame is then pushed through
 * the shadow camera's preview callback. The photo must come out portrait, with the frame's red
 * left half on top.
 */
package com.dalnevia.cmldy.widget.camera

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraViewTest {

    /** An NV21 frame whose left half is red and right half blue (BT.601 YUV). */
    private fun redLeftBlueRight(width: Int, height: Int): ByteArray {
        // NV21 holds a full-size Y plane followed by one interleaved V/U pair per 2×2 pixel block,
        // so 1.5 bytes a pixel; e.g. 4×2 gives 8 luma bytes then 4 chroma bytes.
        val frame = ByteArray(width * height * 3 / 2)
        for (j in 0 until height) for (i in 0 until width) {
            frame[j * width + i] = (if (i < width / 2) 81 else 41).toByte()
        }
        // There are half as many chroma rows as luma rows, and each is width bytes long (width/2
        // VU pairs), so i steps by 2 and i < width/2 still splits the frame at its middle column.
        for (j in 0 until height / 2) for (i in 0 until width step 2) {
            val uv = width * height + j * width + i
            // NV21 puts V (Cr) first, then U (Cb).
            frame[uv] = (if (i < width / 2) 240 else 110).toByte()
            frame[uv + 1] = (if (i < width / 2) 90 else 240).toByte()
        }
        return frame
    }

    @Test
    fun shutterWithoutGlHandsTheCameraFrameUprightToGetPhoto() {
        // Orientation 90 is what makes the expected photo turn a quarter, with width and height
        // swapped.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = CameraView(activity)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        view.open(view.cameraId)
        val photos = mutableListOf<Bitmap?>()
        view.setPhotoByGl(object : CameraView.OnPhotoByGl {
            override fun getPhoto(bitmap: Bitmap?) { photos.add(bitmap) }
            override fun clickScreen(bitmap: Bitmap?) {}
        })

        // Arms a single capture; the assertion below shows the view clears it once the frame is
        // used.
        view.takePhoto = true
        val size = view.camera.parameters.previewSize
        shadowOf(view.camera).invokePreviewCallback(redLeftBlueRight(size.width, size.height))

        assertEquals(1, photos.size)
        assertFalse(view.takePhoto)
        val photo = photos[0]!!
        // Turned 90° clockwise: portrait, the frame's left (red) half on top.
        assertEquals(size.height, photo.width)
        assertEquals(size.width, photo.height)
        val top = photo.getPixel(photo.width / 2, photo.height / 4)
        val bottom = photo.getPixel(photo.width / 2, photo.height * 3 / 4)
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 60)
        assertTrue(Color.blue(bottom) > 200 && Color.red(bottom) < 60)
    }
}
