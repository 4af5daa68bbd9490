/*
 * Runs a camera screen that collects images into the shared BitmapHelper.fileBitmaps list, in
 * ID-card mode or general mode as picked from a popup shown in onCreate. Camera frames arrive
 * through CameraView's getPhoto callback. In ID-card mode each frame is cropped to the area under
 * the guide view, and both camera and gallery images reach the list through addBitmap. After each
 * add or undo, refreshGuide and refreshPreview redraw the guide, tip, thumbnail, counter and
 * buttons from the list size. Taps and sensor events request focus, and CameraAutoFocusCallback
 * passes each focus result to the focus indicator.
 */
package com.dalnevia.cmldy.ui.scan

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dalnevia.cmldy.Constants
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.camera.SensorController
import com.dalnevia.cmldy.databinding.ActivityScanIdCardBinding
import com.dalnevia.cmldy.dialog.ScanCardGuidWindow
import com.dalnevia.cmldy.dialog.TipStyleTwoDialog
import com.dalnevia.cmldy.ui.scan.enumType.ScanType
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.dalnevia.cmldy.widget.camera.CameraView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class ScanIdCardActivity : AppCompatActivity() {
    companion object {
        /**
         * Passes no extras, so every launch starts in ID_CARD mode until the popup callback in
         * onCreate changes scanType.
         */
        fun launcher(context: Context) {
            val intent = Intent(context, ScanIdCardActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Public because CameraAutoFocusCallback reads focusImageView through it; any access before
     * onCreate inflates it throws.
     */
    lateinit var binding: ActivityScanIdCardBinding

    private lateinit var sensorController: SensorController
    /**
     * Built at field initialisation with a reference to this activity; it touches binding only
     * when a focus result arrives.
     */
    private val focusCallback = CameraAutoFocusCallback(this)

    // 请求权限码
    private val perStorageRequestCode = Utils.getRequestCode()

    /**
     * Changed only by the ScanCardGuidWindow callback; values other than ID_CARD and GENERAL fall
     * into the empty else branches below.
     */
    private var scanType = ScanType.ID_CARD

    /**
     * Shared entry for camera captures and gallery picks, run on the UI thread because it updates
     * views; for other scan types the bitmap is dropped but the views are still refreshed.
     */
    private fun addBitmap(bitmap: Bitmap){
        when (scanType) {
            ScanType.ID_CARD -> {
                BitmapHelper.fileBitmaps.add(bitmap)
                // Two images mean both the portrait side and the emblem side have been captured,
                // so the result screen opens automatically. Further captures do not open it again,
                // because the check is == and not >=.
                if (BitmapHelper.fileBitmaps.size == 2) {
                    ScanResultActivity.launcher(this, scanType)
                }
            }
            ScanType.GENERAL -> {
                BitmapHelper.fileBitmaps.add(bitmap)
            }
            else -> {}
        }
        // The guide is refreshed first so that, after the portrait side is added, the emblem-side
        // guide and tip appear.
        refreshGuide()
        refreshPreview()
    }

    /**
     * Runs the action only when permission is already held; otherwise it shows the dialog and
     * starts a request, and the action is not queued, so the gallery button must be tapped again
     * after granting.
     */
    private fun allowStorage(function: () -> Unit) {
        if (checkStoragePermission()) { //已授权
            function.invoke()
        } else {//拒绝授权
            val tipStyleTwoDialog = TipStyleTwoDialog(this)
            tipStyleTwoDialog.show(
                "权限请求",
                "开启存储权限是为了您正常使用文件存储功能，向您提供更好的使用体验。您可以取消，文件存储功能将不可用，但不影响其他功能的使用。",
                object : TipStyleTwoDialog.OnEventListener {
                    override fun onConfirm() {
                        // 动态申请存储权限
                        requestStoragePermission()
                    }
                })
        }
    }

    private fun checkStoragePermission(): Boolean {
        // On Android 11 and later only all-files access counts; below that, both read and write
        // must be granted, and one missing permission returns false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //android11及以上
            Environment.isExternalStorageManager() //是否有全部文件权限
        } else {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // Routes through the onBackPressed override so the shared list is cleared on leaving.
        binding.back.setOnClickListener { onBackPressed() }
        // Posting defers opening the camera until the view is attached and laid out.
        binding.cameraView.post {
            binding.cameraView.open(binding.cameraView.cameraId)
            binding.cameraView.stickerInit()
        }
        // Events are forwarded to the camera view first; for the front camera the listener then
        // returns false and requests no focus, otherwise the event is consumed.
        binding.cameraView.setOnTouchListener { _, motionEvent ->
            if (CameraView.hasPermission) {
                binding.cameraView.onTouch(motionEvent)
                if (binding.cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return@setOnTouchListener false
                }
                when (motionEvent.actionMasked) {
                    MotionEvent.ACTION_UP -> {
                        //竖屏后调整点击位置
                        val x = motionEvent.rawX
                        val y = motionEvent.rawY
                        // Rotates a portrait tap into the camera's landscape frame. With a
                        // 1080x1920 screen, a tap at (270, 480) gives x = 1080*480/1920 = 270 and
                        // y = (1080-270)*1920/1080 = 1440.
                        val point = Point((Constants.screenWidth * y / Constants.screenHeight).toInt(), ((Constants.screenWidth - x) * Constants.screenHeight / Constants.screenWidth).toInt())
                        binding.cameraView.onFocus(point, focusCallback)
                        // The indicator uses the unrotated screen position, so it appears where
                        // the finger touched.
                        binding.focusImageView.startFocus(Point(x.toInt(), y.toInt()))
                    }
                }
            }
            return@setOnTouchListener true
        }
        sensorController.setCameraFocusListener {
            if (binding.cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return@setCameraFocusListener
            }
            // Sensor-triggered focus always targets the screen centre.
            binding.cameraView.onFocus( Point(Constants.screenWidth / 2, Constants.screenHeight / 2), focusCallback)
        }
        binding.cameraView.setPhotoByGl(object : CameraView.OnPhotoByGl{
            override fun clickScreen(bitmap: Bitmap?) {
                //点击窗口
            }
            override fun getPhoto(bitmap: Bitmap?) {
                bitmap?:return
                val getBitmap = if (scanType == ScanType.ID_CARD) {
                    // Converts the guide's offset and size within the camera view into bitmap
                    // pixels. With the camera view at x 0 and width 1080, the guide at x 90 and
                    // width 900, and a bitmap width of 2160, left = 90/1080*2160 = 180 and width =
                    // 900/1080*2160 = 1800. createBitmap requires the rectangle to lie inside the
                    // bitmap.
                    Bitmap.createBitmap(
                        bitmap,
                        (((binding.guide.x - binding.cameraView.x)) / binding.cameraView.width * bitmap.width).toInt(),
                        (((binding.guide.y - binding.cameraView.y)) / binding.cameraView.height * bitmap.height).toInt(),
                        (binding.guide.width.toFloat() / binding.cameraView.width * bitmap.width).toInt(),
                        (binding.guide.height.toFloat() / binding.cameraView.height * bitmap.height).toInt()
                    )
                }else {
                    bitmap
                }
                // addBitmap updates views, so it is posted to the UI thread instead of running on
                // the callback's thread.
                runOnUiThread {
                    addBitmap(getBitmap)
                }
            }
        })
        binding.imgCamera.setOnClickListener {
            // Nothing is added here; images enter the list only through getPhoto and
            // selectedPicture.
            binding.cameraView.takePhoto = true
        }

        binding.undo.setOnClickListener { undoBitmap() }
        binding.complete.setOnClickListener {
            // Reachable only in general mode with images, since refreshPreview hides this button
            // otherwise; ID-card mode opens the result screen from addBitmap.
            ScanResultActivity.launcher(this, scanType)
        }
        binding.galley.setOnClickListener {
            allowStorage { selectedPicture() }
        }
        refreshGuide()
    }

    /**
     * Only sizes 0 and 1 change the guide image; at two or more images the last guide stays.
     */
    private fun refreshGuide() {
        when (scanType) {
            ScanType.ID_CARD -> {
                if (BitmapHelper.fileBitmaps.size == 0) {
                    Glide.with(this).load(R.drawable.scan_guide_id_card_1).into(binding.guide)
                    binding.tip.text = "请将人像面对准线框"
                } else if (BitmapHelper.fileBitmaps.size == 1) {
                    Glide.with(this).load(R.drawable.scan_guide_id_card_2).into(binding.guide)
                    binding.tip.text = "请将国徽面对准线框"
                }
            }
            ScanType.GENERAL -> {}
            else -> {}
        }
        binding.guide.visibility = if (scanType == ScanType.ID_CARD) View.VISIBLE else View.GONE
        binding.tip.visibility = if (scanType == ScanType.ID_CARD) View.VISIBLE else View.GONE
    }

    /**
     * The thumbnail always shows the most recent image, and the counter shows the list size.
     */
    private fun refreshPreview() {
        binding.undo.visibility = if (BitmapHelper.fileBitmaps.isNotEmpty()) View.VISIBLE else View.GONE
        binding.preview.visibility = if (BitmapHelper.fileBitmaps.isNotEmpty()) View.VISIBLE else View.GONE
        binding.complete.visibility = if (scanType == ScanType.GENERAL && BitmapHelper.fileBitmaps.isNotEmpty()) View.VISIBLE else View.GONE
        if (BitmapHelper.fileBitmaps.isNotEmpty()) {
            Glide.with(this).load(BitmapHelper.fileBitmaps.last()).into(binding.previewImage)
        }
        binding.count.text = BitmapHelper.fileBitmaps.size.toString()
    }

    /**
     * The Android 11 branch opens a settings screen with no result callback, so the grant is
     * noticed only when checkStoragePermission runs again.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //android11及以上动态申请管理外部存储权限
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(intent)
            }
        } else { //android11以下动态申请读写权限
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), perStorageRequestCode
            )
        }
    }

    fun selectedPicture(){
        // 最大图片选择数量: 2 for ID cards, one per side, or 10 in general mode.
        val maxSelectNum = if (scanType == ScanType.ID_CARD) 2 else 10
        // 选择结果回调
        val resultListener = object : OnResultCallbackListener<LocalMedia> {
            // Images are added one by one, so in ID-card mode the result screen opens on the add
            // that brings the list to two. The limit counts only this pick, so one capture plus
            // two picks gives three images.
            override fun onResult(result: ArrayList<LocalMedia>) {
                result.filterNotNull().forEach {
                    // decodeFile returns null when the path cannot be decoded, and that image is
                    // skipped.
                    val bitmap = BitmapFactory.decodeFile(it.realPath) ?: return@forEach
                    addBitmap(bitmap)
                }
            }

            override fun onCancel() {}
        }
        // A minimum of 0 lets the user confirm an empty selection, which adds nothing.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMinSelectNum(0)
            .setMaxSelectNum(maxSelectNum)
            .forResult(resultListener)
    }

    /**
     * The undo button is shown only when the list is non-empty, since removeLast throws on an
     * empty list. Going from one image to none restores the portrait-side guide.
     */
    private fun undoBitmap() {
        BitmapHelper.fileBitmaps.removeLast()
        refreshGuide()
        refreshPreview()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the shared list so a later session or result screen does not see these images.
        BitmapHelper.clearAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScanIdCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sensorController = SensorController.getInstance()

        // Enables the touch handling set up in initViews.
        CameraView.hasPermission = true

        // Cleared before initViews so the first refreshGuide shows the portrait-side guide and the
        // counter starts at 0.
        BitmapHelper.fileBitmaps.clear()
        initViews()

        //展示扫描导航栏
        ScanCardGuidWindow(this).apply {
            // Changing the type refreshes only the guide; the preview buttons update on the next
            // add or undo.
            scanTypeCallback = {
                scanType = it
                refreshGuide()
            }
        }.showPopupWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cameraView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Shows a toast only for this screen's request code and only if the permission is still
        // missing after the dialog.
        if (requestCode == perStorageRequestCode && !checkStoragePermission()) {
            ToastUtil.showToast(this, "请授予App读写文件的权限")
        }
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.onResume()
    }

    /**
     * 对焦回调
     */
    class CameraAutoFocusCallback(private val activity: ScanIdCardActivity) : Camera.AutoFocusCallback {

        //开始计时
        var onTouchTime: Long = 0

        //定时任务
        var timer: Timer? = null

        /**
         * Each result stamps the time and starts the polling timer before updating the indicator.
         */
        override fun onAutoFocus(success: Boolean, camera: Camera) {
            onTouchTime = System.currentTimeMillis()
            startListenerTools()
            if (success) {
                activity.binding.focusImageView.onFocusSuccess()
            } else {
                activity.binding.focusImageView.onFocusFailed()
            }
        }

        /**
         * The null check keeps at most one timer running. It ticks every 100 ms with no initial
         * delay and cancels itself once more than 3000 ms have passed since the latest focus
         * result. Results at 0 ms and 2000 ms stop it on the first tick after 5000 ms.
         */
        fun startListenerTools() {
            if (timer == null) {
                timer = Timer()
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        if (System.currentTimeMillis() - onTouchTime > 3000) {
                            activity.runOnUiThread {
                                // 暂无操作
                            }
                            // The timer is nulled after cancelling so the next focus result can
                            // start a new one.
                            timer!!.cancel()
                            timer = null
                        }
                    }
                }, 0, 100)
            }
        }
    }
}
