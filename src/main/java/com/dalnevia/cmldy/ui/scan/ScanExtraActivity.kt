/*
 * Collects page images for text extraction and hands them to ExtraResultActivity. Images come from
 * live camera shots, gallery pictures or every page of a chosen PDF. All three sources pass
 * through addBitmap, which stores them in the BitmapHelper list for ScanType.TEXT. In single-page
 * mode the first image opens the result screen at once, while multi-page mode keeps adding images
 * and shows a complete button. Gallery and PDF import first pass through allowStorage, and focus
 * requests from touch or the sensor report back through CameraAutoFocusCallback, which drives the
 * focus indicator.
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
import android.graphics.pdf.PdfRenderer
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.MotionEvent

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.dalnevia.cmldy.Constants
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.camera.SensorController
import com.dalnevia.cmldy.databinding.ActivityScanExtraBinding
import com.dalnevia.cmldy.dialog.ScanToolGuideWindow
import com.dalnevia.cmldy.dialog.TipStyleTwoDialog
import com.dalnevia.cmldy.ui.scan.enumType.ScanType
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.dalnevia.cmldy.widget.camera.CameraView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.Timer
import java.util.TimerTask

class ScanExtraActivity : AppCompatActivity() {

    companion object {
        fun launcher(context: Context) {
            context.startActivity(Intent(context, ScanExtraActivity::class.java))
        }
    }

    lateinit var binding: ActivityScanExtraBinding

    private lateinit var sensorController: SensorController
    /**
     * Fixed to TEXT, so every read and write of bitmaps uses the same BitmapHelper list.
     */
    val scanType: ScanType = ScanType.TEXT
    /**
     * Toggled only by setSinglePage; it decides whether addBitmap accepts more than one image and
     * whether the picker allows 1 or 9 picks.
     */
    private var isSinglePage = true

    /**
     * One instance serves both tap focus and sensor focus, so they share its timer and last-focus
     * time.
     */
    private val focusCallback = CameraAutoFocusCallback(this)
    private val perStorageRequestCode = Utils.getRequestCode()
    /**
     * Registered as a field initializer so registration happens before the activity starts. The
     * uri is null when the user cancels, and that case is ignored.
     */
    private val getDocument = registerForActivityResult(ActivityResultContracts.OpenDocument()) { file ->
        if (file != null) {
            selectedPdf(file)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScanExtraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sensorController = SensorController.getInstance()
        CameraView.hasPermission = true
        // Empties the shared list so images left from an earlier visit neither count here nor
        // reach the result screen.
        BitmapHelper.clearAll()
        initViews()
        setSinglePage(true)
        val scanToolGuideWindow = ScanToolGuideWindow(this, R.drawable.ic_scan_guide_extra, "提取文字", "拍照提取文字，方便复制和导出")
        scanToolGuideWindow.showPopupWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cameraView.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the pre-Android 11 path goes through requestPermissions, so only that path arrives
        // here.
        if (requestCode == perStorageRequestCode && !checkStoragePermission()) {
            ToastUtil.showToast(this, "请授予App读写文件的权限")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the images are dropped as the screen closes.
        BitmapHelper.clearAll()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // Deferred with post so the camera opens only once the view is attached.
        binding.cameraView.post {
            binding.cameraView.open(binding.cameraView.cameraId)
            binding.cameraView.stickerInit()
        }
        binding.cameraView.setOnTouchListener { _, event ->
            // 判断是否获取相机权限
            if (CameraView.hasPermission) {
                binding.cameraView.onTouch(event)
                // 前置摄像头不进行对焦
                if (binding.cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return@setOnTouchListener false
                }
                // Tap point is rotated into camera space: axes swap and x is mirrored. On a
                // 1080x1920 screen a tap at (540, 960) gives yc = 960*1080/1920 = 540 and xc =
                // 540*1920/1080 = 960, so the point is (540, 960). A tap at (0, 0) gives (0,
                // 1920).
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    val x = event.rawX
                    val y = event.rawY
                    val yc = y * Constants.screenWidth / Constants.screenHeight
                    val xc = (Constants.screenWidth - x) * Constants.screenHeight / Constants.screenWidth
                    val point = Point(yc.toInt(), xc.toInt())
                    binding.cameraView.onFocus(
                        point,
                        focusCallback
                    )
                    // The indicator uses raw screen coordinates, not the mapped camera point.
                    binding.focusImageView.startFocus(Point(x.toInt(), y.toInt()))
                }
            }
            // Consumes every event, including when hasPermission is false.
            true
        }
        sensorController.setCameraFocusListener {
            // 前置摄像头不进行对焦
            if (binding.cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return@setCameraFocusListener
            }
            // Sensor-triggered focus aims at the screen centre, passed without the axis mapping
            // used for taps.
            val point = Point(Constants.screenWidth / 2, Constants.screenHeight / 2)
            binding.cameraView.onFocus(
                point,
                focusCallback
            )
        }
        binding.cameraView.setPhotoByGl(object : CameraView.OnPhotoByGl {
            override fun getPhoto(bitmap: Bitmap?) {
                // addBitmap updates views and may start an activity, so the image is handed over
                // on the UI thread.
                runOnUiThread {
                    if (bitmap != null) {
                        addBitmap(bitmap)
                    }
                }
            }

            override fun clickScreen(bitmap: Bitmap?) {
            }
        })
        binding.imgCamera.setOnClickListener {
            // Only sets the flag. The captured image arrives later through getPhoto.
            binding.cameraView.takePhoto = true
        }
        binding.undo.setOnClickListener {
            undoBitmap()
        }
        binding.complete.setOnClickListener {
            ExtraResultActivity.launcher(this)
        }
        binding.galley.setOnClickListener {
            allowStorage {
                selectedPicture()
            }
        }
        binding.pdfImport.setOnClickListener {
            allowStorage {
                getDocument.launch(arrayOf("application/pdf"))
            }
        }
        binding.single.setOnClickListener {
            setSinglePage(true)
        }
        binding.more.setOnClickListener {
            setSinglePage(false)
        }
    }

    /**
     * Fetched from BitmapHelper on every access instead of being cached, so this screen keeps no
     * list of its own.
     */
    private val bitmaps: MutableList<Bitmap>
        get() = BitmapHelper.getBitmaps(scanType)

    private fun addBitmap(bitmap: Bitmap) {
        // In single-page mode only the first image is kept. With one image already stored, later
        // shots, picks or PDF pages return here unchanged.
        if (isSinglePage && bitmaps.isNotEmpty()) {
            return
        }
        bitmaps.add(bitmap)
        if (isSinglePage) {
            // The result screen opens before the preview refreshes, and the list stays filled, so
            // returning here shows count 1.
            ExtraResultActivity.launcher(this)
        }
        refreshPreview()
    }

    private fun undoBitmap() {
        // removeLastOrNull does nothing on an empty list, so extra undo taps are harmless.
        bitmaps.removeLastOrNull()
        refreshPreview()
    }

    private fun refreshPreview() {
        binding.undo.isVisible = bitmaps.isNotEmpty()
        binding.preview.isVisible = bitmaps.isNotEmpty()
        // The complete button is for multi-page mode only, because single-page mode opens the
        // result screen from addBitmap.
        binding.complete.isVisible = !isSinglePage && bitmaps.isNotEmpty()
        if (bitmaps.isNotEmpty()) {
            Glide.with(this).load(bitmaps.last()).into(binding.previewImage)
        }
        binding.count.text = bitmaps.size.toString()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.onResume()
        // Refreshed on resume so count and thumbnail match the shared list after returning from
        // another screen.
        refreshPreview()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.onPause()
    }

    // 检查存储权限
    private fun checkStoragePermission(): Boolean {
        // Android 11 and above checks all-files access; older versions need both read and write
        // runtime permissions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11及以上
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    // 动态申请存储权限
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11及以上
            // Opens the system settings page. No result comes back to this activity, so the user
            // must tap the import button again after granting.
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(intent)
            }
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), perStorageRequestCode
            )
        }
    }

    /**
     * Runs action only when storage access is already granted. Otherwise it explains the request
     * in a dialog and asks on confirm. The action is not rerun after a grant.
     */
    private fun allowStorage(action: () -> Unit) {
        if (checkStoragePermission()) {
            action()
        } else {
            val dialog = TipStyleTwoDialog(this)
            dialog.show("权限请求", "开启存储权限是为了您正常使用文件存储功能，向您提供更好的使用体验。您可以取消，文件存储功能将不可用，但不影响其他功能的使用。", object : TipStyleTwoDialog.OnEventListener {
                override fun onConfirm() {
                    requestStoragePermission()
                }
            })
        }
    }

    /**
     * Renders every page in order and feeds each one to addBitmap, so single-page mode keeps only
     * page one. Any failure is only logged.
     */
    private fun selectedPdf(fileUri: Uri) {
        try {
            val parcelFileDescriptor = contentResolver.openFileDescriptor(fileUri, "r")
            parcelFileDescriptor ?: return
            val pdfRenderer = PdfRenderer(parcelFileDescriptor)
            val pageCount = pdfRenderer.pageCount
            for (pageIndex in 0 until pageCount) {
                val page = pdfRenderer.openPage(pageIndex)
                // PdfRenderer reports page size in points, so a 612x792 page becomes a 612x792
                // ARGB_8888 bitmap.
                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                // A null clip and null transform render the whole page scaled to fill the bitmap.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                addBitmap(bitmap)
                page.close()
            }
            pdfRenderer.close()
            parcelFileDescriptor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun selectedPicture() {
        // Matches addBitmap: one pick in single-page mode, up to nine otherwise.
        val maxSelectNum = if (isSinglePage) 1 else 9
        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // 结果回调
                result.let {
                    for (item in it) {
                        // Files that fail to decode are skipped instead of ending the loop.
                        val bitmap = BitmapFactory.decodeFile(item.realPath) ?: continue
                        addBitmap(bitmap)
                    }
                }
            }

            override fun onCancel() {
                // 取消
            }
        }
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMinSelectNum(0)
            .setMaxSelectNum(maxSelectNum)
            .forResult(listener)
    }

    /**
     * Changing mode does not trim images already in the list.
     */
    private fun setSinglePage(isSingle: Boolean) {
        this.isSinglePage = isSingle
        binding.single.isSelected = isSingle
        binding.more.isSelected = !isSingle
    }

    /**
     * 对焦结果回调，更新对焦框状态
     */
    class CameraAutoFocusCallback(private val activity: ScanExtraActivity): Camera.AutoFocusCallback {

        /**
         * Written on focus results and read by the timer thread.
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

        /**
         * 每100毫秒检查一次，距上次对焦超过3秒后停止计时器
         */
        fun startListenerTools() {
            // At most one timer runs. Later focus results only move onTouchTime forward. With
            // results at 0 ms and 2000 ms, the 100 ms checks stop the timer a little after 5000
            // ms.
            if (null == timer) {
                timer = Timer()
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - onTouchTime > 3000) {
                            activity.runOnUiThread {
                            }
                            timer!!.cancel()
                            timer = null
                        }
                    }
                }, 0, 100)
            }
        }

    }
}
