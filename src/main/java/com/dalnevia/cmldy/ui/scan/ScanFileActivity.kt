/*
 * Runs a document-scanning screen that collects page bitmaps from three sources: the live camera,
 * gallery images and the pages of a chosen PDF. Every source feeds addBitmap, which appends to the
 * list that BitmapHelper holds for scanType and then refreshes the preview strip. In single-page
 * mode the first bitmap opens ScanResultActivity at once and later ones are dropped; in multi-page
 * mode pages build up until the complete button is pressed. Gallery and PDF import first pass
 * through allowStorage, which checks storage access and, if it is missing, shows a dialog before
 * requesting it.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dalnevia.cmldy.Constants
import com.dalnevia.cmldy.camera.SensorController
import com.dalnevia.cmldy.databinding.ActivityScanFileBinding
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

/**
 * 扫描文件
 */
class ScanFileActivity : AppCompatActivity() {
    companion object {
        fun launcher(context: Context) {
            context.startActivity(Intent(context, ScanFileActivity::class.java))
        }
    }

    lateinit var binding: ActivityScanFileBinding
    private lateinit var sensorController: SensorController
    /**
     * Built when the activity object is constructed, before binding exists; it only reads binding
     * once a focus result arrives, which is after onCreate has set it.
     */
    private val focusCallback: CameraAutoFocusCallback = CameraAutoFocusCallback(this)

    /**
     * Compared in onRequestPermissionsResult to tell this screen's storage request apart from any
     * other.
     */
    private val perStorageRequestCode = Utils.getRequestCode()

    private var isSinglePage: Boolean = true
    val scanType: ScanType = ScanType.FILE
    /**
     * The getter calls BitmapHelper.getBitmaps on every access, so each read and write in this
     * class goes through that helper instead of a local copy.
     */
    private val bitmaps: MutableList<Bitmap>
        get() {
            return BitmapHelper.getBitmaps(scanType)
        }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; a null uri means the picker was cancelled, and nothing happens.
     */
    private val getDocument =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            uri?.let {
                selectedPdf(it)
            }
        }

    /**
     * Renders every page into its own ARGB_8888 bitmap at the page's own width and height and
     * passes each one to addBitmap. In single-page mode only page 0 is kept, because addBitmap
     * drops later pages. Any exception is printed and swallowed, and pages added before the
     * failure stay in the list.
     */
    private fun selectedPdf(uri: Uri) {
        try {
            val fileDescriptor = contentResolver.openFileDescriptor(uri, "r")
            if (fileDescriptor != null) {
                val pdfRenderer = PdfRenderer(fileDescriptor)
                val pageCount = pdfRenderer.pageCount

                for (i in 0 until pageCount) {
                    val page = pdfRenderer.openPage(i)
                    val bitmap =
                        Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    addBitmap(bitmap)

                    // Each page must be closed before the next openPage, because PdfRenderer
                    // allows only one open page at a time.
                    page.close()
                }

                pdfRenderer.close()
                fileDescriptor.close()  // 使用后关闭文件描述符
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In single-page mode a non-empty list blocks further adds, so the result screen is launched
     * at most once per capture. Example: importing a 3-page PDF in single mode keeps page 0,
     * launches ScanResultActivity once and ignores pages 1 and 2.
     */
    private fun addBitmap(bitmap: Bitmap) {
        if (isSinglePage && bitmaps.isNotEmpty()) {
            return
        }
        bitmaps.add(bitmap)
        if (isSinglePage) {
            ScanResultActivity.launcher(this, scanType)
        }
        refreshPreview()
    }

    /**
     * 在这之前触发权限是否允许
     * @param function 需要执行的方法
     */
    private fun allowStorage(function: () -> Unit) {
        // Runs the action only when access is already granted; otherwise the action is dropped,
        // and the user has to tap the button again after granting.
        if (checkStoragePermission()) {
            function()
        } else {
            TipStyleTwoDialog(this).show("权限请求",
                "开启存储权限是为了您正常使用文件存储功能，向您提供更好的使用体验。您可以取消，文件存储功能将不可用，但不影响其他功能的使用。",
                object : TipStyleTwoDialog.OnEventListener {
                    override fun onConfirm() {
                        requestStoragePermission()
                    }
                })
        }
    }

    /**
     * 检测存储权限
     * @return Boolean 是否允许
     */
    private fun checkStoragePermission(): Boolean {
        // From API 30 this needs the all-files-access grant; below that, both the read and the
        // write permission must be granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED&& ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        binding.back.setOnClickListener { onBackPressed() }
        // Posted so the camera opens only after the view has been laid out.
        binding.cameraView.post {
            binding.cameraView.open(binding.cameraView.getCameraId())
            binding.cameraView.stickerInit()
        }

        // Returning true consumes every touch; the front camera returns false and gets no
        // tap-to-focus.
        binding.cameraView.setOnTouchListener { _, event ->
            if (CameraView.hasPermission) {
                binding.cameraView.onTouch(event)
                if (binding.cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return@setOnTouchListener false
                }
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    val focusX = event.rawX
                    val focusY = event.rawY

                    // 设置新坐标系的点
                    val camera1FocusX = Constants.screenWidth * focusY / Constants.screenHeight
                    // Maps the screen tap into the camera's rotated coordinate system: screen Y
                    // becomes camera X, and screen X is flipped to become camera Y. Example with a
                    // 1080x1920 screen and a tap at (270, 480): x = 1080*480/1920 = 270 and y =
                    // (1080-270)*1920/1080 = 1440.
                    val camera1FocusY =
                        (Constants.screenWidth - focusX) * Constants.screenHeight / Constants.screenWidth

                    val focusPoint = Point(camera1FocusX.toInt(), camera1FocusY.toInt())
                    // 对焦
                    binding.cameraView.onFocus(focusPoint, focusCallback)
                    // 显示对焦动画
                    binding.focusImageView.startFocus(Point(focusX.toInt(), focusY.toInt()))
                }
            }
            true
        }
        sensorController.setCameraFocusListener {
            if (binding.cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return@setCameraFocusListener
            }
            // Sensor-triggered refocus sends the screen centre without the coordinate mapping used
            // for taps.
            binding.cameraView.onFocus(
                Point(
                    (Constants.screenWidth / 2), (Constants.screenHeight / 2)
                ), focusCallback
            )
        }

        // 收到拍照结果
        binding.cameraView.setPhotoByGl(object : CameraView.OnPhotoByGl {
            override fun getPhoto(bitmap: Bitmap?) {
                // Moved onto the UI thread because addBitmap may launch an activity and always
                // updates views.
                runOnUiThread {
                    bitmap?.let {
                        addBitmap(it)
                    }
                }
            }

            override fun clickScreen(bitmap: Bitmap?) {

            }
        })

        // 点击拍照
        binding.imgCamera.setOnClickListener {
            // Only sets a flag; the bitmap comes back later through getPhoto.
            binding.cameraView.setTakePhoto(true)
        }

        binding.undo.setOnClickListener {
            undoBitmap()
        }
        binding.complete.setOnClickListener {
            // Shown only in multi-page mode with at least one page (see refreshPreview).
            ScanResultActivity.launcher(this, scanType)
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
     * 刷新预览信息
     */
    private fun refreshPreview() {
        // Undo and preview stay hidden while the list is empty, so undo can only be tapped when
        // there is a page to remove.
        binding.undo.visibility =
            if (bitmaps.isNotEmpty()) View.VISIBLE else View.GONE
        binding.preview.visibility =
            if (bitmaps.isNotEmpty()) View.VISIBLE else View.GONE

        // Hidden in single-page mode because addBitmap already opens the result screen there.
        binding.complete.visibility =
            if (isSinglePage || bitmaps.isEmpty()) View.GONE else View.VISIBLE

		if (bitmaps.isNotEmpty()) {
			Glide.with(this).load(bitmaps.last()).into(binding.previewImage)
		}
        binding.count.text = bitmaps.size.toString()
    }

    /**
     * 请求权限
     */
    private fun requestStoragePermission() {
        // From API 30 the system settings screen is opened instead, and no result comes back to
        // onRequestPermissionsResult; the grant is checked again the next time allowStorage runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 30
            if (!Environment.isExternalStorageManager()) {
                //发起权限请求
                startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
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
     * Allows at most 1 image in single-page mode and 9 in multi-page mode; each picked file is
     * decoded at full size and added in the order returned.
     */
    fun selectedPicture() {
        PictureSelector.create(this).openGallery(
            SelectMimeType.ofImage()
        )
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMinSelectNum(0)
            .setMaxSelectNum(
                if (isSinglePage) {
                    1
                } else {
                    9
                }
            )
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media: LocalMedia in result.filterNotNull()) {
                        // decodeFile can return null for an unreadable file; such files are
                        // skipped, since addBitmap takes a non-null Bitmap.
                        val bitmap = BitmapFactory.decodeFile(media.realPath) ?: continue
						addBitmap(bitmap)
                    }

                }

                override fun onCancel() {

                }

            })
    }

    /**
     * Changes only the flag and the button selection; bitmaps already collected are kept.
     */
    private fun setSinglePage(isSinglePage: Boolean) {
        this.isSinglePage = isSinglePage
        binding.single.isSelected = this.isSinglePage
        binding.more.isSelected = !this.isSinglePage
    }

    /**
     * Removes the newest page and refreshes the count and the thumbnail.
     */
    private fun undoBitmap() {
        bitmaps.removeLast()
        refreshPreview()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the shared list after the activity has begun finishing, so the next scan starts
        // empty.
        BitmapHelper.clearAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScanFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // sensorController and binding must both be assigned before initViews, which uses them
        // right away.
        sensorController = SensorController.getInstance()
        CameraView.hasPermission = true
        // Clears the list so the new session does not show leftover pages.
        BitmapHelper.clearAll()
        initViews()
        setSinglePage(true)
    }

    /**
     * Handles the camera's autofocus result by updating the focus indicator and keeping a polling
     * timer alive.
     */
    class CameraAutoFocusCallback(private val activity: ScanFileActivity) : Camera.AutoFocusCallback {
        var onTouchTime : Long = 0
        var timer : Timer? = null

        /**
         * Each result resets onTouchTime, which pushes back the moment the timer stops.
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
         * Only one timer exists at a time because of the null check. It ticks every 100 ms from
         * the start and cancels itself once more than 3000 ms have passed since the last focus
         * result.
         */
        fun startListenerTools() {
            if (timer == null) {
                timer = Timer()
                this.timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        val dateTime = System.currentTimeMillis()
                        val shakeTime = dateTime - onTouchTime
                        // 距上次对焦超过三秒后停止计时
                        if (shakeTime > 3000) {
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

    override fun onDestroy() {
        super.onDestroy()
        binding.cameraView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.onResume()
        // Re-reads the list whenever the screen comes back, so the preview and count match the
        // list's current contents.
        refreshPreview()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Shows the toast only for this screen's request code, and only if access is still missing
        // after the reply.
        if (requestCode == perStorageRequestCode && !checkStoragePermission()) {
            ToastUtil.showToast(this, "请授予App读写文件的权限")
        }
    }
}
