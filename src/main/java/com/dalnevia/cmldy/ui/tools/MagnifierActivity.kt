/*
 * Runs a camera magnifier: a live preview whose zoom and exposure brightness are driven by two
 * seek bars that each run from 0 to 100. onCreate inflates the binding and calls initView, which
 * registers the camera callbacks and seek-bar listeners, then either opens the camera or starts
 * the camera permission flow. Once the camera reports its zoom range, gestureInit attaches pinch
 * and one-finger-scroll detectors that move a seek bar one step at a time, and the seek-bar
 * listeners turn that progress into camera values. Every touch stamps onTouchTime, and a 100 ms
 * timer hides the overlay panels after 700 ms without activity.
 */
package com.dalnevia.cmldy.ui.tools

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.SeekBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.ActivityMagnifierBinding
import com.dalnevia.cmldy.dialog.PermissionDialog
import com.dalnevia.cmldy.dialog.TwiceSureDialog
import com.dalnevia.cmldy.utils.MainHandler
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.UIUtils
import com.dalnevia.cmldy.utils.Utils
import com.dalnevia.cmldy.widget.camera.CameraController
import com.dalnevia.cmldy.widget.camera.CameraUtils
import com.dalnevia.cmldy.widget.camera.CameraView
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener

import java.util.Timer
import java.util.TimerTask

/**
 * 放大镜页
 */
class MagnifierActivity : AppCompatActivity() {

    companion object {
        fun startSelf(context: Context) {
            context.startActivity(Intent(context, MagnifierActivity::class.java))
        }
    }

    lateinit var mViewDataBinding: ActivityMagnifierBinding

    var isMirrored = false //是否镜像，默认false
        private set
    var mNotFirstLoad = false //是否第一次加载相机
        private set
    var mPermissionDialog: PermissionDialog? = null //权限记录提示框
    var zoomMin = 0
        private set
    var mZoomMax = 0 //最大缩放倍数
    var maxBrightness = 0 //最大亮度
    var minBrightness = 0 //最小亮度
    /**
     * Brightness fields hold values in the camera's own units as reported by onBrightnessParam,
     * not seek-bar percent.
     */
    var currentBrightness =
        0 //当前亮度
    /**
     * Span used to map the 0–100 progress onto the camera range; it stays 0 until
     * onBrightnessParam reports a non-zero range.
     */
    var totalBrightness = 0

    /**
     * Time of the last slider or gesture activity; the poller in startListenerTools hides the
     * panels once this is more than 700 ms old.
     */
    var onTouchTime = 0L
    /**
     * Non-null only while the auto-hide poller runs, which keeps startListenerTools from
     * scheduling a second task.
     */
    var timer: Timer? = null

    var mIsMirror = false //本地摄像头是否需要镜像
    var mSupportedZoom = false //本设备是否支持缩放
    var mSupportedBright = false //本设备是否支持调亮度
    /**
     * Throttles the unsupported-feature toasts; set false when one is shown and reset 5 seconds
     * later by a delayed post.
     */
    var mCanShowToast = true //可以显示弹窗

    var mIsFirst = false

    var clickBackTime: Long = 0

    private val activity = this

    val TAG = "answer-test"

    /**
     * The result callback ignores the returned data and shows an interstitial at placement 4
     * whenever the launched activity returns.
     */
    val mLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        showInner(4,"返回首页展示插屏")
    }

    //手动授权
    val mLauncher1: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The app settings screen returns no permission result, so the permission is read again
        // here and the camera opens only if it was granted there.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        }
    }

    /**
     * Screen real height minus 108 dp, set in initView.
     */
    var mViewHeight = 0 //预览区域的高度
    var topHeight = 0 //状态栏的高度

    /**
     * 相机触摸手势初始化
     * -- 双指缩放
     * -- 单指亮度（上下滑动，控制Y轴）
     */
    @SuppressLint("ClickableViewAccessibility")
    fun gestureInit() {
        //双指缩放
        scaleGestureDetector = ScaleGestureDetector(this, ScaleListener())
        //单指触摸
        gestureDetector = GestureDetector(this, GestureListener())
        // The listener is installed from onZoomParam, so preview touches do nothing until the
        // camera reports its zoom range; each call replaces both detectors.
        mViewDataBinding.cameraView.setOnTouchListener { v, event ->
            gestureDetector!!.onTouchEvent(event)
            // Both detectors see every event and returning true keeps the move events coming:
            // one-finger scrolls drive brightness, two-finger pinches drive zoom.
            scaleGestureDetector!!.onTouchEvent(event)
            true
        }
    }

    var scaleGestureDetector: ScaleGestureDetector? = null
    var gestureDetector: GestureDetector? = null

    // 初始化相机回调以及亮度、缩放进度条
    @SuppressLint("ClickableViewAccessibility")
    fun initCamera() {
        // Both photo callbacks are empty, so capture and tap results from the view are ignored in
        // this screen.
        mViewDataBinding.cameraView.setPhotoByGl(object : CameraView.OnPhotoByGl {
            override fun getPhoto(bitmap: Bitmap?) {

            }

            override fun clickScreen(bitmap: Bitmap?) {

            }

        })

        mViewDataBinding.cameraView.setOnCameraInitedCallBack(object :
            CameraController.OnCameraInitedCallBack {

            override fun onBrightnessParam(
                minBrightness: Int,
                currentBrightness: Int,
                maxBrightness: Int
            ) {
                // A 0..0 range means the camera offers no exposure control; the slider is left
                // untouched and scroll gestures only show a toast.
                if (minBrightness == 0 && maxBrightness == 0) {
                    mSupportedBright = false
                } else {
                    mSupportedBright = true
                    val low = Math.abs(minBrightness.toDouble())
                    val height = Math.abs(maxBrightness.toDouble())
                    // Example: range -4..4 gives 4 + 4 = 8.
                    totalBrightness = (low + height).toInt() //亮度从最小值到最大值的跨度
                    this@MagnifierActivity.maxBrightness = maxBrightness
                    this@MagnifierActivity.minBrightness = minBrightness
                    this@MagnifierActivity.currentBrightness = currentBrightness

                    // Example: current 0 in range -4..4 gives (0 - -4) / 8 * 100 = 50.
                    val per =
                        ((this@MagnifierActivity.currentBrightness - minBrightness) / 1.0 / totalBrightness * 100).toInt()
                    mViewDataBinding.seekBar.progress = per
                }
            }

            override fun onZoomParam(currentZoom: Int, maxZoom: Int, isNeedRegistZoom: Boolean) {
                // When false, the zoom slider is never initialised and pinches only show a toast.
                mSupportedZoom = isNeedRegistZoom
                mZoomMax = maxZoom
                // Gesture handling is wired here, after the zoom range is known, so pinch steps
                // map onto a real mZoomMax.
                gestureInit()
                if (mSupportedZoom) {
                    // Example: zoom 30 of max 60 gives progress 50.
                    mViewDataBinding.scaleSeekBar.progress =
                        (currentZoom / 1.0 / maxZoom * 100).toInt()
                }
            }
        })

        mViewDataBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This also runs for progress set by code, such as the scroll handler, so every
                // brightness change reaches the camera through this one path.
                onTouchTime = System.currentTimeMillis()
                //根据seekBar的progress控制亮度
                val perValue = progress / 1.0 / 100 * totalBrightness //计算出该从最小值加多少
                val currentBrightness =
                    minBrightness + perValue.toInt() //从最小亮度开始加perValue
                mViewDataBinding.cameraView.setCameraBrightness(currentBrightness)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        mViewDataBinding.scaleSeekBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                onTouchTime = System.currentTimeMillis()
                //根据progress计算当前的zoom值
                val currentZoom = (progress / 1.0 / 100 * mZoomMax).toInt()
                mViewDataBinding.cameraView.setCameraZoom(currentZoom)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })
    }

    fun initView() {
        // Read before saveAppStart below stores true, so it reflects the state left by earlier
        // launches.
        mIsFirst = SharePreferenceUtils.getAppStart(this) //是否第一次打开app
        mViewHeight = UIUtils.getRealHeight(MyApplication.getmInstance()) - UIUtils.dip2px(
            MyApplication.getmInstance(), 108f
        )
        // Posted so the size is read after layout; read at once the view would still report 0
        // width and height.
        mViewDataBinding.cameraView.post(Runnable {
            CameraUtils.mWith = mViewDataBinding.cameraView.width.toFloat() //获取相机预览区域的宽
            CameraUtils.mHeight = mViewDataBinding.cameraView.height.toFloat() //获取相机预览区域的高
        })

        // Callbacks are registered before the camera is opened so the brightness and zoom
        // parameters it reports are not missed.
        initCamera() //初始化相机

        //判断相机权限
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Log.d(TAG, "initView: 开始打开摄像头")
            openCamera() //已授权，直接打开相机

        } else {
            Log.d(TAG, "initView: 请求权限")
            // Type 1 selects the camera branch of showPermissionDialog.
            showPermissionDialog(1) //请求相机权限
        }

        SharePreferenceUtils.saveAppStart(this,true) //修改打开app的状态
    }

    /**
     * 打开相机（使用相机控件当前的摄像头）
     */
    fun openCamera() {
        mViewDataBinding.cameraView.post(Runnable {
            Log.d(TAG, "openCamera: 打开摄像头")
            // Posted so the view is attached before opening; the view's current cameraId is
            // reused, so no lens switch happens here.
            mViewDataBinding.cameraView.open(mViewDataBinding.cameraView.cameraId)
            mViewDataBinding.cameraView.stickerInit()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(activity)
        mViewDataBinding = ActivityMagnifierBinding.inflate(layoutInflater)
        setContentView(mViewDataBinding.root)
        initView()
    }


    fun startListenerTools() {
        if (timer == null) {
            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    // The task runs on the timer's own thread, so the view changes are posted to
                    // the main thread; the timer then cancels itself and clears the field so the
                    // next gesture can start a fresh one.
                    if ((System.currentTimeMillis() - onTouchTime) > 700) {
                        MainHandler.getInstance().post {
                            mViewDataBinding.brightLin.visibility = View.GONE
                            mViewDataBinding.scaleLin.visibility = View.GONE
                        }
                        timer!!.cancel()
                        timer = null
                    }
                }
            }, 0, 100)
        }
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (mSupportedBright) {
                val firstFingerCount = e1?.pointerCount
                val lastFingerCount = e2.pointerCount
                // A null first event compares unequal to 1, so the scroll is skipped; scrolls that
                // involved a second finger are skipped too.
                if (firstFingerCount == 1 && lastFingerCount == 1) {
                    // While the zoom panel is showing, scrolls are ignored, so a pinch always wins
                    // over brightness.
                    if (mViewDataBinding.scaleLin.visibility != View.VISIBLE) {
                        onTouchTime = System.currentTimeMillis()
                        if (mViewDataBinding.brightLin.visibility != View.VISIBLE) {
                            mViewDataBinding.brightLin.visibility = View.VISIBLE
                            startListenerTools()
                        }
                        // distanceY is the previous y minus the current y, so a positive value
                        // means the finger moved up and raises progress by one per scroll event;
                        // clamping keeps 100 at 100 and 0 at 0.
                        val bright = if (distanceY > 0) {
                            (Math.max(
                                0, Math.min(
                                    mViewDataBinding.seekBar.progress + 1,
                                    100
                                )
                            ).toFloat())
                        } else {
                            (Math.max(
                                0, Math.min(
                                    mViewDataBinding.seekBar.progress - 1,
                                    100
                                )
                            ).toFloat())
                        }
                        // Setting progress fires onProgressChanged, which pushes the new
                        // brightness to the camera.
                        mViewDataBinding.seekBar.progress = bright.toInt()
                    }
                }
            } else {
                if (mCanShowToast) {
                    mCanShowToast = false //显示一次弹窗之后5秒内不可显示
                    ToastUtil.showToast(this@MagnifierActivity, "该设备暂不支持调节亮度")
                    mViewDataBinding.cameraView.postDelayed({ mCanShowToast = true }, 5 * 1000L)
                }
            }
            return true
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The explanation dialog shown next to the system prompt is closed as soon as any result
        // arrives.
        if (mPermissionDialog != null && mPermissionDialog!!.dialog != null) {
            mPermissionDialog!!.dialog!!.dismiss()
        }
        // 200 is the request code used for the camera in showPermissionDialog(1).
        if (requestCode == 200) { //申请相机权限
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                openCamera()
            }
        }
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (mSupportedZoom) {
                val scaleFactor = detector.scaleFactor
                onTouchTime = System.currentTimeMillis()
                // The brightness panel is hidden so only the zoom panel is shown during a pinch.
                if (mViewDataBinding.scaleLin.visibility != View.VISIBLE) {
                    mViewDataBinding.scaleLin.visibility = View.VISIBLE
                    startListenerTools()
                }
                mViewDataBinding.brightLin.visibility = View.GONE
                val scale: Float
                // A factor above 1 means the fingers are spreading, which zooms in; each onScale
                // event moves exactly one step whatever its size, and clamping keeps progress
                // within 0..100.
                if (scaleFactor > 1) {
                    scale = (Math.max(
                        0, Math.min(
                            mViewDataBinding.scaleSeekBar.progress + 1,
                            100
                        )
                    ).toFloat())
                } else {
                    scale = (Math.max(
                        0, Math.min(
                            mViewDataBinding.scaleSeekBar.progress - 1,
                            100
                        )
                    ).toFloat())
                }
                mViewDataBinding.scaleSeekBar.progress = scale.toInt()
            } else {
                if (mCanShowToast) {
                    mCanShowToast = false //显示一次弹窗之后5秒内不可显示
                    ToastUtil.showToast(this@MagnifierActivity, "该设备暂不支持缩放")
                    mViewDataBinding.cameraView.postDelayed({ mCanShowToast = true }, 5 * 1000L)
                }
            }
            return true
        }
    }

    override fun onResume() {
        super.onResume()
        // The same tint is reapplied to both sliders on every resume.
        val colorStateList = ColorStateList.valueOf(Color.parseColor("#FF878B"))
        mViewDataBinding.seekBar.progressTintList = colorStateList
        mViewDataBinding.scaleSeekBar.progressTintList = colorStateList
    }

    override fun onDestroy() {
        // Cancelling here stops the pending task from touching views after the activity is gone.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls return it instead of the one that first
        // created this activity.
        setIntent(intent)
    }

    /**
     * 展示权限申请显示框，type为1就是拍照所需要的，其他是保存图片所需要的
     */
    fun showPermissionDialog(type: Int) {
        // For the camera, a rationale flag of true (the user has declined before) leads to a
        // dialog pointing to app settings; otherwise the system prompt is requested directly.
        if (type == 1) {
            //相机权限是否申请过
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                //TwiceSureDialog是一个提示框，当点击确定之后，会跳转到应用详情设置页
                TwiceSureDialog(
                    this@MagnifierActivity,
                    "权限申请",
                    "摄像头权限使用说明\n1.摄像头权限：用于开启摄像头预览拍照",
                    "取消",
                    "确定",
                    false,
                    true,
                    object : TwiceSureDialog.CallBack {
                        override fun cancelClick() {

                        }

                        // Launched through mLauncher1 so that returning from settings reopens the
                        // camera if the permission was granted there.
                        override fun sureClick() {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.fromParts("package", packageName, null)
                            mLauncher1.launch(intent)
                        }
                    }).show()
            } else {
                //请求相机权限
                ActivityCompat.requestPermissions(
                    this@MagnifierActivity,
                    arrayOf(Manifest.permission.CAMERA),
                    200
                )
                // Shown together with the system prompt and dismissed in
                // onRequestPermissionsResult.
                mPermissionDialog = PermissionDialog(this@MagnifierActivity)
                if (mPermissionDialog != null) {
                    mPermissionDialog!!.show(
                        R.drawable.ic_permission_camera,
                        "相机权限使用说明",
                        "用于开启摄像头预览拍照"
                    )
                }
            }
        } else { // 申请保存图片权限
            // On Android 11 and later, a confirm dialog opens the all-files access settings screen
            // with startActivity, so no result comes back to this activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11+
                TwiceSureDialog(
                    this@MagnifierActivity, "权限申请",
                    "保存图片功能需要开启以下权限\n1.文件管理权限：用于保存图片到相册",
                    "取消", "确定", false, true,
                    object : TwiceSureDialog.CallBack {
                        override fun cancelClick() {

                        }

                        override fun sureClick() {
                            val intent =
                                Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                            this@MagnifierActivity.startActivity(intent)
                        }
                    }).show()
            } else { //Android 11以下
                //权限是否申请过
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // Shown when storage was declined before; confirming opens this app's details
                    // page in settings.
                    TwiceSureDialog(
                        this@MagnifierActivity, "权限申请",
                        "存储权限使用说明\n1.存储权限：用于保存图片到相册",
                        "取消", "确定", false, true,
                        object : TwiceSureDialog.CallBack {
                            override fun cancelClick() {

                            }

                            override fun sureClick() {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent.data = Uri.fromParts("package", packageName, null)
                                this@MagnifierActivity.startActivity(intent)
                            }
                        }).show()
                } else {
                    //请求存储权限
                    ActivityCompat.requestPermissions(
                        this@MagnifierActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        100
                    )
                    // Storage uses request code 100, which differs from the camera's 200, so
                    // onRequestPermissionsResult does not open the camera for it.
                    mPermissionDialog = PermissionDialog(this@MagnifierActivity)
                    if (mPermissionDialog != null) {
                        mPermissionDialog!!.show(
                            R.drawable.ic_permission_save,
                            "存储权限使用说明", "用于保存图片到相册"
                        )
                    }
                }
            }
        }
    }

    fun showInner(position : Int,type : String){
        // The placement id is "cp" plus position, so 4 becomes "cp4"; all listener callbacks are
        // empty, so the ad outcome has no effect on this screen.
        HHADSDK.loadInner(this,"cp"+position,type,object :
            ADSDKListener {
            override fun success() {

            }

            override fun show() {

            }
            override fun skip() {

            }

            override fun error(code: Int, msg: String) {

            }
        })
    }
}
