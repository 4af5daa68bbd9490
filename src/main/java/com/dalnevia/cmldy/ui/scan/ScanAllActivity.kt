/*
 * Runs a scan screen that gathers page images from the camera, the gallery or a PDF, then opens a
 * result screen that matches the chosen scan type. Every source feeds addBitmap, which stores
 * images in a BitmapHelper list keyed by the current scanOption's scanType. refreshPreview then
 * rebuilds the visible controls from that list. The wheel picks a group through setOptionGroup,
 * which calls setScanOption; that call resets the screen to single-page mode and reloads the inner
 * ad. In single-page mode the first stored image opens the result screen at once. In multi-page
 * mode the complete button does this.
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
import com.dalnevia.cmldy.adapter.ScanOptionAdapter
import com.dalnevia.cmldy.camera.SensorController
import com.dalnevia.cmldy.databinding.ActivityScanAllBinding
import com.dalnevia.cmldy.dialog.TipStyleTwoDialog
import com.dalnevia.cmldy.ui.scan.enumType.ScanType
import com.dalnevia.cmldy.ui.scan.model.ScanOption
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.dalnevia.cmldy.widget.MyWheelView
import com.dalnevia.cmldy.widget.camera.CameraView
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.Timer
import java.util.TimerTask

class ScanAllActivity : AppCompatActivity() {
    lateinit var binding: ActivityScanAllBinding
    private lateinit var scanOptionAdapter : ScanOptionAdapter
    private lateinit var sensorController: SensorController
    /**
     * One callback instance serves both tap focus and sensor-triggered focus, so they share its
     * timer and last-focus timestamp.
     */
    private val focusCallback = CameraAutoFocusCallback(this)
    /**
     * Fetched once per activity instance; onRequestPermissionsResult compares against this value
     * to recognise its own storage request.
     */
    private val perStorageRequestCode = Utils.getRequestCode()
    private var isSinglePage = true
    //当前的扫描项分组：万能扫描、提取文字、拍照识物、英文翻译
    private var optionGroup = GROUP_ALL
    /**
     * Starts on the first option of the all-scan group, the same option setOptionGroup(GROUP_ALL)
     * selects in initViews.
     */
    private var scanOption:ScanOption = ScanOption.groupAllScanOptions.first()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScanAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sensorController = SensorController.getInstance()
        // The touch listener reads this static flag, so it is set before initViews installs that
        // listener.
        CameraView.hasPermission = true
        // Clears every stored list, so each visit starts with no pages and refreshPreview shows
        // the empty layout.
        BitmapHelper.clearAll()
        initViews()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        BitmapHelper.clearAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cameraView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.onResume()
        // The page lists live in BitmapHelper rather than in this activity, so the controls are
        // rebuilt from them each time the screen comes back to the front.
        refreshPreview()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the storage request is handled here. A denial shows a toast, and a grant does not
        // rerun the action the user tapped, so they must tap it again.
        if (requestCode == perStorageRequestCode) {
            if (!checkStoragePermission()) {
                ToastUtil.showToast(this, "请授予App读写文件的权限")
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        binding.back.setOnClickListener { onBackPressed() }
        // Posting defers opening the camera until the view has been attached and measured.
        binding.cameraView.post {
            binding.cameraView.open(binding.cameraView.getCameraId())
            binding.cameraView.stickerInit()
        }
        binding.cameraView.setOnTouchListener { v, event ->
            if (CameraView.hasPermission) {
                binding.cameraView.onTouch(event)
                // With the front camera the touch is forwarded but not consumed, and no tap focus
                // is started.
                if (binding.cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) { //前置
                    return@setOnTouchListener false
                } else {
                    if (event.actionMasked == MotionEvent.ACTION_UP) {
                        //获取到手机预览界面点击位置
                        var x: Float = (Constants.screenWidth * event.rawY / Constants.screenHeight)
                        var y: Float =
                            ((Constants.screenWidth - event.rawX) * Constants.screenHeight / Constants.screenWidth)
                        val point = Point(x.toInt(), y.toInt())
                        //设置聚焦
                        binding.cameraView.onFocus(point, focusCallback)
                        // The focus indicator is drawn at the unconverted screen position, not at
                        // the converted camera point.
                        val point1 = Point(event.rawX.toInt(), event.rawY.toInt())
                        binding.focusImageView.startFocus(point1)
                    }
                }
            }
            // Every case except the front camera consumes the touch, including when hasPermission
            // is false.
            true
        }
        // Focus triggered by the sensor always targets the screen centre and uses the back camera
        // only. This centre point is not converted the way a tap point is.
        sensorController.setCameraFocusListener(object : SensorController.CameraFocusListener {
            override fun onFocus() {
                if (binding.cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return
                }
                val point = Point(
                    Constants.screenWidth / 2,
                    Constants.screenHeight / 2
                )
                binding.cameraView.onFocus(point, focusCallback)
            }
        })
        //设置拍照回调
        binding.cameraView.setPhotoByGl(object : CameraView.OnPhotoByGl {
            override fun getPhoto(bitmap: Bitmap?) {
                // addBitmap changes views and may open a new activity, so the captured photo is
                // handed to the UI thread first.
                runOnUiThread {
                    bitmap?.let { addBitmap(bitmap) }
                }
            }

            override fun clickScreen(bitmap: Bitmap?) {

            }
        })
        //拍照
        binding.imgCamera.setOnClickListener {
            // Only raises a flag; the CameraView delivers the picture later through getPhoto.
            binding.cameraView.takePhoto = true
        }
        //撤销拍照
        binding.undo.setOnClickListener { undoBitmap() }
        //完成，跳转至结果
        binding.complete.setOnClickListener { toResult() }
        //从相册选择
        binding.galley.setOnClickListener { allowStorage { selectedPicture() } }
        //导入文档
        binding.pdfImport.setOnClickListener {
            // The document picker is filtered to PDF files; the chosen Uri is handled by
            // getDocument.
            allowStorage { getDocument.launch(arrayOf("application/pdf")) }
        }
        //单页模式
        binding.single.setOnClickListener { setSinglePage(true) }
        //多页模式
        binding.more.setOnClickListener { setSinglePage(false) }
        // The adapter must be assigned before setOptionGroup runs, because setOptionGroup and
        // setScanOption use the lateinit scanOptionAdapter.
        scanOptionAdapter = ScanOptionAdapter(this)
        scanOptionAdapter.scanOptionCallback = { setScanOption(it) }
        binding.options.adapter = scanOptionAdapter
        setOptionGroup(GROUP_ALL)
        // The order of this list fixes the wheel indices; onWheelItemChanged maps position back to
        // a group name by index.
        val strings = listOf(GROUP_ALL, GROUP_EXTRA, GROUP_RECOGNIZE, GROUP_TRANS)
        binding.wheelView.setItems(strings)
        binding.wheelView.setOnWheelItemSelectedListener(object :
            MyWheelView.OnWheelItemSelectedListener {
            override fun onWheelItemChanged(
                wheelView: MyWheelView?,
                position: Int
            ) {
                setOptionGroup(strings[position])
            }

            override fun onWheelItemSelected(
                wheelView: MyWheelView?,
                position: Int
            ) {
            }
        })
        binding.wheelView.selectIndex(0)
    }

    //加载广告
    private fun loadInnerAd() {
        // Called on every option change; all callbacks are empty, so a failed or skipped ad does
        // not affect scanning.
        HHADSDK.loadInner(this,"cp5","万能扫描tab",object : ADSDKListener {
            override fun success() {}
            override fun show() {}
            override fun skip() {}
            override fun error(code: Int, msg: String) {}
        })
    }

    //刷新展示
    private fun refreshPreview() {
        // All visibility here comes from the current scan type's list. Undo and the preview appear
        // only when at least one page exists.
        binding.undo.visibility = if (getBitmaps().isEmpty()) View.GONE else View.VISIBLE
        binding.preview.visibility = if (getBitmaps().isEmpty()) View.GONE else View.VISIBLE
        // Complete is hidden in single-page mode because addBitmap already opens the result screen
        // there.
        binding.complete.visibility = if (isSinglePage || getBitmaps().isEmpty()) View.GONE else View.VISIBLE
        if (!getBitmaps().isEmpty()) {
            Glide.with(this).load(getBitmaps().last()).into(binding.previewImage)
        }
        // The wheel and option list are hidden once a page exists. Changing the scan type would
        // point getBitmaps at a different list partway through a session.
        binding.wheelView.visibility = if (getBitmaps().isEmpty()) View.VISIBLE else View.GONE
        binding.options.visibility = if (getBitmaps().isEmpty()) View.VISIBLE else View.GONE
        binding.count.text = "${getBitmaps().size}"
    }

    /**
     * Re-fetched on every call, so after setScanOption changes scanType each caller sees that
     * type's list.
     */
    private fun getBitmaps() = BitmapHelper.getBitmaps(scanOption.scanType)

    //添加图片至当前位图集合中
    private fun addBitmap(bitmap: Bitmap) {
        // Single-page mode keeps only the first image. For example, importing a 3-page PDF in
        // single mode stores page 1, opens the result screen and drops pages 2 and 3.
        if (isSinglePage && getBitmaps().isNotEmpty()) return
        getBitmaps().add(bitmap)
        if (isSinglePage) {
            // Opening the result screen comes before refreshPreview, so the preview also reflects
            // the image just added.
            toResult()
        }
        refreshPreview()
    }

    //撤销位图
    private fun undoBitmap() {
        // Reachable only through the undo button, which refreshPreview shows only when the list is
        // non-empty.
        getBitmaps().removeLast()
        refreshPreview()
    }

    //导入PDF文档
    private val getDocument = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        if (uri != null) {
            // A cancelled picker returns a null Uri and leaves the stored pages unchanged.
            selectedPdf(uri)
        }
    }

    /**
     * Renders every page in order into its own bitmap and passes each to addBitmap. Any exception
     * is printed, and the pages stored before it stay in the list.
     */
    private fun selectedPdf(uri: Uri) {
        try {
            // 打开 PDF
            val descriptor =
                contentResolver.openFileDescriptor(uri, "r") ?: return
            val renderer = PdfRenderer(descriptor)
            for (i in 0 until renderer.pageCount) {
                val page = renderer.openPage(i)
                // Each bitmap has the page's own width and height with 4 bytes per pixel, so large
                // or many pages use memory in proportion.
                val bitmap = Bitmap.createBitmap(
                    page.width,
                    page.height,
                    Bitmap.Config.ARGB_8888
                )
                // With no clip and no transform, the whole page is scaled to fill the bitmap.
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

    //从相册选择图片
    fun selectedPicture() {
        // The gallery limit follows the page mode: 1 image in single mode, up to 9 in multi mode.
        val maxSelectNum = if (isSinglePage) { 1 } else { 9 }
        val mediaCallback = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                result.filterNotNull().forEach {
                    // Files that fail to decode return null and are skipped, so fewer pages than
                    // were selected may be added.
                    val bitmap = BitmapFactory.decodeFile(it.realPath)
                    bitmap?.let { b -> addBitmap(b) }
                }
            }

            override fun onCancel() { }

        }
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMinSelectNum(0)
            .setMaxSelectNum(maxSelectNum)
            .forResult(mediaCallback)
    }

    //一页性还是多页显示
    private fun setSinglePage(singlePage: Boolean) {
        // Keeps the two mode buttons mutually exclusive through their selected state.
        isSinglePage = singlePage
        binding.single.isSelected = isSinglePage
        binding.more.isSelected = !isSinglePage
    }

    //选择图片后跳转至结果
    private fun toResult() {
        // None of these launchers receives the images directly; only ScanResultActivity is passed
        // the scan type.
        when (scanOption.scanType) {
            //英文翻译
            ScanType.TRANS -> {
                TransResultActivity.launcher(this)
            }
            //拍照识物
            ScanType.RECOGNIZE -> {
                RecognizeActivity.launcher(this)
            }
            //提取文字
            ScanType.TEXT, ScanType.TABLE -> {
                ExtraResultActivity.launcher(this)
            }
            ScanType.FILE -> {
                ScanResultActivity.launcher(this, scanOption.scanType)
            }
            else -> {
                ScanResultActivity.launcher(this,scanOption.scanType)
            }
        }

    }

    //检查存储权限
    private fun checkStoragePermission(): Boolean {
        // Android 11+ 需要检查 MANAGE_EXTERNAL_STORAGE 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later only all-files access counts; the legacy read and write
            // permissions are not checked.
            return Environment.isExternalStorageManager()
        } else {
            // Android 10 及以下检查传统权限
            return ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
        }
    }

    //检查存储，再返回
    private fun allowStorage(complete: () -> Unit) {
        // Runs the action at once when permission is held. Otherwise a dialog is shown whose
        // confirm button only asks for permission, and the action is not queued.
        if (checkStoragePermission()) {
            complete.invoke()
        } else {
            TipStyleTwoDialog(this).show(
                "权限请求",
                "开启存储权限是为了您正常使用文件存储功能，向您提供更好的使用体验。您可以取消，文件存储功能将不可用，但不影响其他功能的使用。",
                object : TipStyleTwoDialog.OnEventListener {
                    override fun onConfirm() { requestStoragePermission() }
                }
            )
        }
    }

    //请求存储权限
    private fun requestStoragePermission() {
        // On Android 11 and later the user is sent to the system settings page, and no result is
        // read when they return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 需要引导用户手动开启 MANAGE_EXTERNAL_STORAGE 权限
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(intent)
            }
        } else {
            // Android 10 及以下直接请求传统权限
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                perStorageRequestCode
            )
        }
    }

    //选择二级菜单
    private fun setOptionGroup(optionGroup:String) {
        // The translate and recognize groups show an empty option list, yet they still select the
        // first entry of their own option lists.
        this.optionGroup = optionGroup
        when(optionGroup) {
            GROUP_EXTRA -> {
                scanOptionAdapter.refreshOptions(ScanOption.groupExtraScanOptions)
                setScanOption(ScanOption.groupExtraScanOptions.first())
            }
            GROUP_TRANS -> {
                scanOptionAdapter.refreshOptions(emptyList())
                setScanOption(ScanOption.groupTransScanOptions.first())
            }
            GROUP_RECOGNIZE -> {
                scanOptionAdapter.refreshOptions(emptyList())
                setScanOption(ScanOption.groupRecognizeScanOptions.first())
            }
            GROUP_ALL -> {
                scanOptionAdapter.refreshOptions(ScanOption.groupAllScanOptions)
                setScanOption(ScanOption.groupAllScanOptions.first())
            }
        }
    }

    //选择一级菜单
    private fun setScanOption(scanOption: ScanOption) {
        this.scanOption = scanOption
        // Every option change goes back to single-page mode, whatever mode was chosen before.
        setSinglePage(true)
        //拍照识物的话不支持多页模式
        binding.pageContainer.visibility = if (scanOption.scanType == ScanType.RECOGNIZE) { View.GONE } else { View.VISIBLE }
        // Highlights the chosen option by its scanType in the adapter list.
        scanOptionAdapter.refreshSelected(this.scanOption.scanType)
        binding.title.text = this.scanOption.name
        refreshPreview()
        loadInnerAd()
    }

    /**
     * A nested class rather than an inner class, so it reaches the views only through the activity
     * reference it is given.
     */
    class CameraAutoFocusCallback(private val activity: ScanAllActivity) : Camera.AutoFocusCallback {
        var onTouchTime: Long = 0
        var timer: Timer? = null
        override fun onAutoFocus(success: Boolean, camera: Camera) {
            // Records when the last focus result arrived; the timer measures idle time from this
            // moment.
            onTouchTime = System.currentTimeMillis()
            startListenerTools()
            if (success) {
                activity.binding.focusImageView.onFocusSuccess()
            } else {
                activity.binding.focusImageView.onFocusFailed()
            }
        }

        /**
         * Starts a timer only if none is running. It checks every 100 ms, starting at once, and
         * cancels itself after more than 3000 ms pass without another focus result.
         */
        fun startListenerTools() {
            if (timer == null) {
                timer = Timer()
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        if (System.currentTimeMillis() - onTouchTime > 3000) {
                            activity.runOnUiThread(Runnable {

                            })
                            timer!!.cancel()
                            timer = null
                        }
                    }
                }, 0, 100)
            }
        }
    }

    companion object {
        /**
         * These names serve both as the wheel labels and as the keys that setOptionGroup matches.
         */
        const val GROUP_ALL = "万能扫描"
        const val GROUP_EXTRA = "提取文字"
        const val GROUP_RECOGNIZE = "拍照识物"
        const val GROUP_TRANS = "英文翻译"
        /**
         * Starts the screen with no extras; which group and option are active is decided entirely
         * in initViews.
         */
        fun launcher(context: Context) {
            val intent = Intent(context, ScanAllActivity::class.java)
            context.startActivity(intent)
        }
    }
}
