/*
 * Copies the current pixels of an ArSceneView into a new ARGB_8888 bitmap of the view's size using
 * PixelCopy. The bitmap is passed to the callback only when the copy succeeds; on failure the
 * result code is logged and the callback is never called.
 */
package com.dalnevia.cmldy.utils

import android.graphics.Bitmap
import android.os.Handler
import android.util.Log
import android.view.PixelCopy
import com.google.ar.sceneform.ArSceneView

object ARScreenshotHelper {

    private const val TAG = "ScreenshotHelper"

    /**
     * Handler() binds to the calling thread's looper, so this must be called on a looper thread,
     * and the callback runs there. A view with zero width or height makes createBitmap throw.
     */
    fun takeScreenshot(arSceneView: ArSceneView, bitmapCallback: (Bitmap) -> Unit) {
        // 创建一个和 ArSceneView 大小一致的 Bitmap
        val bitmap = Bitmap.createBitmap(
            arSceneView.width,
            arSceneView.height,
            Bitmap.Config.ARGB_8888
        )

        // 使用 PixelCopy API 进行截屏
        PixelCopy.request(
            arSceneView,
            bitmap,
            { result ->
                if (result == PixelCopy.SUCCESS) {
                    bitmapCallback(bitmap)
                } else {
                    Log.e(TAG, "PixelCopy failed with result: $result")
                }
            },
            Handler()
        )
    }
}
