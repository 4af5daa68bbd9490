/*
 * Runs a camera screen that captures book pages into BitmapHelper.bookBitmaps. CameraView is
 * opened after layout. Finger-up taps and sensor events request focus through one shared
 * CameraAutoFocusCallback. The shutter asks CameraView for a photo, which comes back through
 * OnPhotoByGl.getPhoto and is appended to the list. refreshPreview then syncs the undo button,
 * thumbnail, complete button and count from that list. Complete opens ScanResultActivity with
 * ScanType.BOOK. Lifecycle calls are passed on to CameraView, and the list is cleared on create
 * and on back.
 */
package com.dalnevia.cmldy.ui.scan

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.hardware.Camera
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.dalnevia.cmldy.Constants
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.camera.SensorController
import com.dalnevia.cmldy.databinding.ActivityScanBookBinding
import com.dalnevia.cmldy.dialog.ScanToolGuideWindow
import com.dalnevia.cmldy.ui.scan.enumType.ScanType
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.dalnevia.cmldy.widget.camera.CameraView
import java.util.Timer
import java.util.TimerTask

class ScanBookActivity : AppCompatActivity() {

    companion object {
        fun launcher(context: Context) {
            context.startActivity(Intent(context, ScanBookActivity::class.java))
        }
    }

    /**
     * After each focus result, this records the time and starts a polling timer, then shows
     * success or failure on the focus indicator.
     */
    class CameraAutoFocusCallback(private val activity: ScanBookActivity) :
        Camera.AutoFocusCallback {
        /**
         * This holds the time of the last onAutoFocus call; the timer measures its 3000 ms from
         * here.
         */
        var onTouchTime: Long = 0
        var timer: Timer? = null
        override fun onAutoFocus(success: Boolean, camera: Camera) {
            onTouchTime = System.currentTimeMillis()
            startListenerTools()
            if (success) {
                activity.binding.focusImageView.onFocusSuccess()
            } else {
                activity.binding.focusImageView.onFocusFailed()
            }
        }

        fun startListenerTools() {
            // Only one Timer exists at a time, so repeated focus results just refresh onTouchTime.
            if (timer == null) {
                timer = Timer()
                // The task ticks every 100 ms from no delay. A focus result at time t is usually
                // stopped at the first tick after t+3000, about t+3100.
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        //对焦超过3秒后停止计时
                        if (System.currentTimeMillis() - onTouchTime > 3000) {
                            activity.runOnUiThread {
                            }
                            // This runs on the Timer's thread. Clearing the field lets the next
                            // focus result start a new timer.
                            timer!!.cancel()
                            timer = null
                        }
                    }
                }, 0, 100)
            }
        }


    }

    val scanType = ScanType.BOOK

    lateinit var binding: ActivityScanBookBinding

    /**
     * One instance serves both tap focus and sensor focus, so they share its timer state.
     */
    private val focusCallback = CameraAutoFocusCallback(this)

    private var isSinglePage = true

    private lateinit var sensorController: SensorController

    /**
     * Called only from getPhoto on the UI thread, so the list and views are changed on one thread.
     */
    private fun addBitmap(bitmap: Bitmap) {
        BitmapHelper.bookBitmaps.add(bitmap)
        refreshPreview()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        binding.back.setOnClickListener { onBackPressed() }
        // post delays opening until the view is laid out, and opens the camera id the view already
        // holds.
        binding.cameraView.post {
            binding.cameraView.open(binding.cameraView.cameraId)
            binding.cameraView.stickerInit()
        }
        binding.cameraView.setOnTouchListener { _, event ->
            if (CameraView.hasPermission) {
                binding.cameraView.onTouch(event)
                // Touches on the front camera still go to onTouch, but no focus is requested and
                // the event is not consumed.
                if (binding.cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    //不许前置对焦
                    return@setOnTouchListener false
                }
                // This maps screen coordinates to rotated camera coordinates: x' = rawY·W/H and y'
                // = (W−rawX)·H/W. With W=1080 and H=1920, a tap at (540, 960) maps to (540, 960),
                // and a tap at (0, 0) maps to (0, 1920).
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    //镜像矩阵变化，屏幕宽高变化
                    binding.cameraView.onFocus(
                        Point(
                            (event.rawY * Constants.screenWidth / Constants.screenHeight).toInt(),
                            ((Constants.screenWidth - event.rawX) * Constants.screenHeight / Constants.screenWidth).toInt()
                        ),
                        focusCallback
                    )
                    // The indicator is drawn at the raw tap position, not at the mapped point.
                    binding.focusImageView.startFocus(
                        Point(
                            event.rawX.toInt(),
                            event.rawY.toInt()
                        )
                    )
                }
            }
            // Without permission the touch is still consumed, but nothing happens.
            true
        }
        sensorController.setCameraFocusListener {
            if (binding.cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                //前置怎么补偿？
                return@setCameraFocusListener
            }
            // Sensor focus uses the screen centre as is, for example (540, 960) on 1080×1920,
            // without the tap's rotation mapping.
            binding.cameraView.onFocus(
                Point(
                    Constants.screenWidth / 2,
                    Constants.screenHeight / 2
                ), focusCallback
            )
        }
        binding.cameraView.setPhotoByGl(object : CameraView.OnPhotoByGl {
            override fun getPhoto(bitmap: Bitmap?) {
                runOnUiThread {
                    // A null bitmap is dropped, so the count only grows for real captures.
                    bitmap?.let { addBitmap(it) }
                }
            }

            override fun clickScreen(bitmap: Bitmap?) {

            }
        })
        binding.imgCamera.setOnClickListener {
            // This only requests a capture; the image arrives later through getPhoto.
            binding.cameraView.setTakePhoto(true)
        }
        binding.undo.setOnClickListener { undoBitmap() }
        binding.complete.setOnClickListener {
            // The list is left as it is here, so the captured pages are still in BitmapHelper when
            // the next screen opens.
            ScanResultActivity.launcher(this, ScanType.BOOK)
        }
        binding.single.setOnClickListener {
            setSinglePage(true)
        }
        binding.more.setOnClickListener {
            setSinglePage(false)
            ToastUtil.showToast(this, "横屏拍摄体验感更佳")
        }
    }

    private fun refreshPreview() {
        // The undo button, preview and complete button all follow one rule: they are visible only
        // while the list has pages.
        binding.undo.visibility = if (BitmapHelper.bookBitmaps.isNotEmpty()) View.VISIBLE else View.GONE
        binding.preview.visibility = if (BitmapHelper.bookBitmaps.isNotEmpty()) View.VISIBLE else View.GONE
        binding.complete.visibility =
            if (BitmapHelper.bookBitmaps.isEmpty()) View.GONE else View.VISIBLE
        if (BitmapHelper.bookBitmaps.isNotEmpty()) {
            // The thumbnail always shows the newest page; the count is the list size, for example
            // 3 after three shots.
            Glide.with(this).load(BitmapHelper.bookBitmaps.last()).into(binding.previewImage)
        }
        binding.count.text = BitmapHelper.bookBitmaps.size.toString()
    }

    private fun setSinglePage(isSinglePage: Boolean) {
        this.isSinglePage = isSinglePage
        binding.single.isSelected = this.isSinglePage
        binding.more.isSelected = !this.isSinglePage
        // The two-page guide overlay appears only in multi-page mode; isSinglePage drives nothing
        // else here.
        binding.scanBookTwoPageGuide.visibility = if (this.isSinglePage) View.GONE else View.VISIBLE
    }

    private fun undoBitmap() {
        // removeLast works on the shared list in place and refreshPreview then syncs the views; undo is
        // visible only while the list is not empty.
        BitmapHelper.bookBitmaps.removeLast()
        refreshPreview()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back clears everything in BitmapHelper through clearAll, not just the book pages.
        BitmapHelper.clearAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScanBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must be set before initViews, which registers a focus listener on it.
        sensorController = SensorController.getInstance()
        CameraView.hasPermission = true
        // Clearing before initViews and onResume keeps pages from an earlier session out of the
        // preview.
        BitmapHelper.bookBitmaps.clear()
        initViews()
        setSinglePage(true)
        ScanToolGuideWindow(
            this,
            R.drawable.ic_scan_guide_extra,
            "提取文字",
            "拍照提取文字，方便复制和导出"
        ).showPopupWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The CameraView gets its own onDestroy after the activity's, so it can release its
        // resources.
        binding.cameraView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume brings the views back in line with the shared list when returning
        // from another screen.
        binding.cameraView.onResume()
        refreshPreview()
    }
}
