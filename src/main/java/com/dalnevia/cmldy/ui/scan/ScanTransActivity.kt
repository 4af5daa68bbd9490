/*
 * Collects page images for translation from the camera, the gallery or a PDF, and keeps them in
 * the list that BitmapHelper returns for ScanType.TRANS. Camera shots arrive through the
 * OnPhotoByGl callback and gallery picks through PictureSelector, and every image passes through
 * addBitmap. In single-page mode, addBitmap keeps only the first image and opens
 * TransResultActivity at once. In multi-page mode it collects images until the complete button is
 * tapped. refreshPreview keeps the undo, preview, complete and count views in step with the list.
 * Sensor and touch events trigger focus through CameraAutoFocusCallback, except on the front
 * camera.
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
import android.provider.Settings
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dalnevia.cmldy.Constants
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.camera.SensorController
import com.dalnevia.cmldy.databinding.ActivityScanTransBinding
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

import com.bumptech.glide.Glide

import java.util.Timer
import java.util.TimerTask

class ScanTransActivity:AppCompatActivity() {

    lateinit var binding:ActivityScanTransBinding
    private lateinit var sensorController: SensorController

    private val focusCallback = CameraAutoFocusCallback(this)

    /**
     * The getter calls BitmapHelper.getBitmaps(scanType) on every access instead of holding the
     * list in a field.
     */
    private val bitmaps:MutableList<Bitmap>
        get() {
        return BitmapHelper.getBitmaps(scanType)
    }

    /**
     * onRequestPermissionsResult compares against this value to recognise the storage request.
     */
    private val perStorageRequestCode = Utils.getRequestCode()

    companion object{
        fun launcher(context: Context){
            context.startActivity(Intent(context,ScanTransActivity::class.java))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        BitmapHelper.clearAll()
    }

    /**
     * binding must be assigned before initViews and setSinglePage, because both use it; clearAll
     * runs first so that each session starts with an empty list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScanTransBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sensorController = SensorController.getInstance()
        CameraView.hasPermission = true
        BitmapHelper.clearAll()
        initViews()
        setSinglePage(true)

        ScanToolGuideWindow(this,R.drawable.ic_scan_guide_trans,"英文翻译","支持多语种实时翻译").showPopupWindow()
    }

    /**
     * When true, one image per session is kept and the result screen opens straight away; when
     * false, images collect until the user taps complete.
     */
    private var isSinglePage: Boolean = true

    val scanType: ScanType = ScanType.TRANS

    override fun onDestroy() {
        super.onDestroy()
        binding.cameraView.onDestroy()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        binding.let {
            it.back.setOnClickListener { onBackPressed() }
            it.back.setOnClickListener { onBackPressed() }
            // Opening is deferred with post, so it runs after the view has been attached.
            it.cameraView.post{
                it.cameraView.open(it.cameraView.cameraId)
                it.cameraView.stickerInit()
            }
            it.cameraView.setOnTouchListener { v, event -> onTouch(v, event) }
        }
        // Sensor-triggered focus always aims at the screen centre and is skipped on the front
        // camera.
        sensorController.setCameraFocusListener {
            if (binding.cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return@setCameraFocusListener
            }
            val centerPoint = Point(
                Constants.screenWidth / 2,
                Constants.screenHeight / 2
            )
            binding.cameraView.onFocus(centerPoint, focusCallback)
        }

        // getPhoto switches to the UI thread because addBitmap updates views; null bitmaps are
        // dropped.
        binding.cameraView.setPhotoByGl(object : CameraView.OnPhotoByGl{
            override fun clickScreen(bitmap: Bitmap?) = Unit
            override fun getPhoto(bitmap: Bitmap?) = runOnUiThread {
                if (bitmap!=null){
                    addBitmap(bitmap)
                }
            }
        })

        // The captured image comes back through getPhoto above.
        binding.imgCamera.setOnClickListener { binding.cameraView.setTakePhoto(true) }

        binding.undo.setOnClickListener { undoBitmap() }

        binding.complete.setOnClickListener { TransResultActivity.launcher(this) }

        binding.galley.setOnClickListener {
            allowStorage { selectedPicture() }
        }

        binding.single.setOnClickListener { setSinglePage(true) }
        binding.more.setOnClickListener { setSinglePage(false) }
    }

    /**
     * Only the flag and the button selection change here; images already collected stay in the
     * list and the preview is not refreshed.
     */
    private fun setSinglePage(isSinglePage: Boolean) {
        this.isSinglePage = isSinglePage
        binding.single.isSelected = this.isSinglePage
        binding.more.isSelected = !this.isSinglePage
    }

    private fun undoBitmap(){
        bitmaps.removeLast()
        refreshPreview()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.onResume()
        refreshPreview()
    }

    /**
     * Example: in multi-page mode with 3 images, undo, preview and complete are shown, the count
     * reads "3" and the third image is loaded. In single-page mode, complete stays hidden.
     */
    private fun refreshPreview() = binding.run {
        undo.visibility = if (bitmaps.isEmpty()) View.GONE else View.VISIBLE
        preview.visibility = if (bitmaps.isEmpty()) View.GONE else View.VISIBLE
        complete.visibility = if (isSinglePage || bitmaps.isEmpty()) View.GONE else View.VISIBLE

        if (bitmaps.isNotEmpty()) {
            Glide.with(this@ScanTransActivity)
                .load(bitmaps.last())
                .into(binding.previewImage)
        }
        binding.count.text = "${bitmaps.size}"
    }

    /**
     * On Android 11 and later, requestStoragePermission opens a settings screen instead of calling
     * requestPermissions, so this callback handles only the older request.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == perStorageRequestCode && !checkStoragePermission()) {
            ToastUtil.showToast(this,"请授予App读写文件的权限")
        }
    }

    /**
     * The action runs only if access is already granted. Otherwise the dialog's confirm button
     * requests access, and the action is not re-run after the grant, so the user must tap again.
     */
    private fun allowStorage(function: () -> Unit){
        if (checkStoragePermission()) function() else {
            TipStyleTwoDialog(this).show("权限请求","开启存储权限是为了您正常使用文件存储功能，向您提供更好的使用体验。您可以取消，文件存储功能将不可用，但不影响其他功能的使用。",object :
                TipStyleTwoDialog.OnEventListener{
                override fun onConfirm() {
                    requestStoragePermission()
                }
            })
        }
    }

    /**
     * On Android 11 and later this opens the all-files-access settings screen, unless access is
     * already granted. Earlier versions request read and write at runtime.
     */
    private fun requestStoragePermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
            }
        } else
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                perStorageRequestCode
            )
    }

    /**
     * Android 11 and later require all-files access; earlier versions require both read and write
     * to be granted.
     */
    private fun checkStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return Environment.isExternalStorageManager()
        else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) return true

        return false
    }

    /**
     * Each page is rendered at its own width and height, with PDF points used as pixels, and
     * passed to addBitmap. In single-page mode every page is still rendered, but only the first is
     * kept. Any exception is printed and swallowed, so pages added before the failure stay in the
     * list.
     */
    private fun selectedPdf(uri: Uri) {
        try {
            val descriptor = contentResolver.openFileDescriptor(uri, "r") ?: return
            val renderer = PdfRenderer(descriptor)
            val pageCount = renderer.pageCount
            for (i in 0 until pageCount) {
                val page = renderer.openPage(i)
                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                addBitmap(bitmap)
                page.close()
            }
            renderer.close()
            descriptor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: in single-page mode with an empty list, the first image is added, the result screen
     * opens and the views refresh; a second call returns early and drops its image.
     */
    private fun addBitmap(bitmap: Bitmap) {
        if (isSinglePage && bitmaps.isNotEmpty()) {
            return
        }
        bitmaps.add(bitmap)
        if (isSinglePage)TransResultActivity.launcher(this)
        refreshPreview()
    }

    /**
     * Each focus result stamps the time, makes sure the polling timer runs and shows success or
     * failure on the focus indicator.
     */
    class CameraAutoFocusCallback(private val activity:ScanTransActivity) : Camera.AutoFocusCallback{
        var onTouchTime:Long = 0
        var timer: Timer? = null
        override fun onAutoFocus(success: Boolean, camera: Camera) {
            onTouchTime = System.currentTimeMillis()
            startListenerTools()
            if (success){
                activity.binding.focusImageView.onFocusSuccess()
            }else{
                activity.binding.focusImageView.onFocusFailed()
            }
        }

        /**
         * A timer is created only when none exists. It polls every 100 ms from the start and stops
         * once more than 3000 ms have passed since the last onAutoFocus. Focus results that arrive
         * during that window move onTouchTime forward and reuse the same timer.
         */
        fun startListenerTools(){
            timer?: let {
                timer = Timer()
                timer!!.schedule(object:TimerTask(){
                    override fun run() {
                        if (System.currentTimeMillis()-onTouchTime>3000){
                            activity.runOnUiThread {  }
                            timer!!.cancel()
                            timer = null
                        }
                    }
                },0,100)
            }
        }

    }

    /**
     * The event always reaches cameraView first; on the front camera it is then reported as not
     * consumed. The event is also consumed when hasPermission is false.
     */
    private fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (CameraView.hasPermission) {
            binding.cameraView.onTouch(event!!)
            //摄像头为前置时，不允许点击屏幕
            if (binding.cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return false
            }
            // Example: on a 1080x1920 screen, a tap at (270, 480) gives pointX = 480*1080/1920 =
            // 270 and pointY = (1080-270)*1920/1080 = 1440. The axes are swapped and x is
            // mirrored, while the indicator is drawn at the raw tap point.
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                val x = event.rawX
                val y = event.rawY
                //将屏幕坐标换算为对焦坐标
                val pointX = y * Constants.screenWidth / Constants.screenHeight
                val pointY = (Constants.screenWidth - x) * Constants.screenHeight / Constants.screenWidth
                val point = Point(pointX.toInt(), pointY.toInt())
                binding.cameraView.onFocus(point, focusCallback)
                binding.focusImageView.startFocus(Point(x.toInt(), y.toInt()))
            }
        }
        return true
    }

    /**
     * Up to 1 image can be picked in single-page mode and up to 9 otherwise, with zero allowed.
     * Files that fail to decode are skipped, and addBitmap still keeps only the first image in
     * single-page mode.
     */
    private fun selectedPicture(){
        val maxSelectNum = if (isSinglePage) 1 else 9
        val callback = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                result.forEach {val bitmap: Bitmap? = BitmapFactory.decodeFile(it.realPath);if (bitmap != null) addBitmap(bitmap)}
            }

            override fun onCancel() {
            }
        }
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMinSelectNum(0)
            .setMaxSelectNum(maxSelectNum)
            .forResult(callback)
    }
}
