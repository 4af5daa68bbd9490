/*
 * Measures the area and perimeter of a field on a Tencent map from a list of points that the user
 * builds up. Points come from map taps in click mode, from places picked in
 * SearchLocationActivity, or, in walk and drive modes, from location fixes that a Timer requests
 * every two seconds while isStart is set. Every change to the list goes through startDraw, which
 * redraws all overlays and writes the new perimeter and area into companion fields. Finishing
 * snapshots the map to a file and opens AreaInfoSaveWindow with those values. Each user action is
 * wrapped in initLocation, so nothing runs until location permission is held and the location
 * manager is set up.
 */
package com.dalnevia.cmldy.ui.measure

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.ActivityMeasureAreaBinding
import com.dalnevia.cmldy.dialog.AreaInfoSaveWindow
import com.dalnevia.cmldy.dialog.PermissionDialog
import com.dalnevia.cmldy.dialog.TipStyleTwoDialog
import com.dalnevia.cmldy.dialog.TwiceSureDialog
import com.dalnevia.cmldy.utils.LogUtils
import com.dalnevia.cmldy.utils.PathUtils
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.dalnevia.cmldy.utils.UIUtils
import com.dalnevia.cmldy.utils.map.MyNeedUtils
import com.dalnevia.cmldy.utils.map.MyNeedUtils2
import com.dalnevia.cmldy.utils.saveToFile
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.calsalix.basemvvm.base.MvvmActivity
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Implements TencentLocationListener so that every requestSingleFreshLocation call made here,
 * whether on start-up or from a timer tick, reports back through onLocationChanged on the main
 * looper.
 */
class MeasureAreaActivity : MvvmActivity<ActivityMeasureAreaBinding, MeasureAreaViewModel>(),
    TencentLocationListener {
    //是否开始计算面积
    var isStart = false
    /**
     * Holds one Timer per walking session and is replaced after each cancel; onDestroy cancels
     * whichever instance is current.
     */
    var timer = Timer()
    /**
     * Holds the single arrow marker for the current position; locationWay removes the previous one
     * before it adds a new one.
     */
    private var mLocationMarker: Marker? = null
    /**
     * Built lazily on first use, which is the first initLocationWay call, so the device-ID side
     * effect inside it runs only once per activity instance.
     */
    val request by lazy {
        TencentLocationRequest.create().apply {
            //设置定位周期
            interval = 1000
            //设置定位级别
            requestLevel = 3
            //设置是否允许使用GPS
            isAllowGPS = true
            //设置是否返回方向
            isAllowDirection = true
            //设置室内定位模式
            setIndoorLocationMode(true)
            //设置定位模式
            setLocMode(10)
            //设置，首次定位强制使用gps
            isGpsFirst = true
            //设置，gps优先超时时长
            gpsFirstTimeOut = 2000
            // The stored ID is passed to the location manager only when it is non-empty; it is
            // read from preferences twice, once for the check and once for the call.
            if (!TextUtils.isEmpty(SharePreferenceUtils.getTheId(this@MeasureAreaActivity))) {
                TencentLocationManager.getInstance(this@MeasureAreaActivity)
                    .setDeviceID(this@MeasureAreaActivity, SharePreferenceUtils.getTheId(this@MeasureAreaActivity))
            }
        }
    }

    /**
     * Runs at most once, guarded by mHasInit. It marks privacy consent, takes the manager instance
     * and asks for one fresh fix, which centres the map in onLocationChanged. Callers are initView
     * and onRequestPermissionsResult (both only once permission is held) and initLocation.
     */
    private fun initLocationWay() {
        if (mHasInit) {
            return
        }
        mHasInit = true
        //设置用户已同意隐私政策
        TencentLocationManager.setUserAgreePrivacy(true)
        mLocationManager = TencentLocationManager.getInstance(this)
        mLocationManager?.requestSingleFreshLocation(request, this, Looper.getMainLooper())
    }

    val listenerPolyline = TencentMap.OnPolylineClickListener { polyline, point -> }

    //顶部按钮栏点击事件
    override fun initListener() {
        // Each handler below goes through initLocation, so a tap does nothing beyond a permission
        // prompt or a first location setup until both are done.
        super.initListener()
        mViewDataBinding.search.setOnClickListener {
            // The picked place comes back through mLauncher, which appends it as a new point.
            initLocation {
                SearchLocationActivity.startSelf(this, 0, mLauncher)
            }
        }
        //撤销
        mViewDataBinding.tvUndo.setOnClickListener {
            initLocation {
                returnOprWay()
            }
        }
        //刷新
        mViewDataBinding.tvRefresh.setOnClickListener {
            initLocation {
                refresh()
            }
        }
        //计算
        mViewDataBinding.tvBtn.setOnClickListener {
            initLocation {
                if (!MyNeedUtils.checkPermission(this)) {
                    showDialog()
                } else {
                    // A polygon needs at least three vertices; startDraw fills the shape only from
                    // that size on as well.
                    if (mListDistanceLatLng.size < 3) {
                        showToast("至少在地图上点击标注三个点形成平面")
                        return@initLocation
                    }
                    // The snapshot callback is asynchronous and may get a null bitmap, which shows
                    // the retry toast instead of saving.
                    mViewDataBinding.mapView.map.snapshot {
                        it?.let {
                            SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA).apply {
                                PathUtils.filesDirPath("/area/").let { path ->
                                    File(path, "area-${format(Date())}.jpg").let { file ->
                                        snapshotPath = file.path
                                        // The image is written before saveAreaInfo, and
                                        // snapshotPath is set just above, because the save window
                                        // is built from snapshotPath; a second finish within the
                                        // same second reuses the same timestamped file name.
                                        it.saveToFile(file)
                                        saveAreaInfo()
                                    }
                                }
                            }
                        } ?: let {
                            showToast("获取地图信息失败，请稍候重试")
                        }
                    }
                }
            }
        }
        mViewDataBinding.option.setOnClickListener {
            initLocation {
                // The isStart guard keeps repeated taps from scheduling extra polling tasks on the
                // same Timer.
                if (isStart) {
                    return@initLocation
                }
                isStart = true
                Log.d(TAG, "initListener: 开始操作")
                mViewDataBinding.optionText.text = "长按结束"
                // Starts at once (delay 0) and then repeats every 2000 ms. The task runs on the
                // Timer thread, but each fix is delivered on the main looper, so the point list is
                // only changed on the main thread.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        mLocationManager?.requestSingleFreshLocation(
                            request,
                            this@MeasureAreaActivity,
                            Looper.getMainLooper()
                        )
                    }
                }, 0, 2000)
            }
        }
        mViewDataBinding.option.setOnLongClickListener {
            initLocation {
                // With fewer than three points the long press returns early and leaves isStart and
                // the timer running, so walking goes on.
                if (mListDistanceLatLng.size < 3) {
                    showToast("至少在地图上点击标注三个点形成平面")
                    return@initLocation
                }
                // isStart is cleared before the timer is cancelled, so a fix that is already under
                // way no longer adds a point.
                isStart = false
                timer.cancel()
                //已取消的Timer不能再次调度，换新的以便重新开始
                timer = Timer()
                mViewDataBinding.mapView.map.snapshot {
                    it?.let {
                        SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA).apply {
                            PathUtils.filesDirPath("/area/").let { path ->
                                File(path, "area-${format(Date())}.jpg").let { file ->
                                    snapshotPath = file.path
                                    it.saveToFile(file)
                                    saveAreaInfo()
                                }
                            }
                        }
                    } ?: let {
                        showToast("获取地图信息失败，请稍候重试")
                    }
                }
            }
            // Returning true consumes the long press, so the option button's click handler does
            // not also fire and restart walking.
            true
        }
        //地图点击事件
        mViewDataBinding.mapView.map.setOnMapClickListener {
            initLocation {
                // Only click mode adds tapped points; in walk and drive modes a tap on the map
                // changes nothing.
                when (type) {
                    TYPE_CLICK -> {
                        it?.let {
                            mListDistanceLatLng.add(it)
                            startDraw()
                        }
                    }
                }
            }
        }
        //折线点击事件
        mViewDataBinding.mapView.map.setOnPolylineClickListener(listenerPolyline)
    }

    //保存测量结果
    private fun saveAreaInfo() {
        // Assigns the lateinit field that the second callback dismisses. The window gets the
        // current companion mArea and mDistance, and an empty path string when no snapshot was
        // taken. Both callbacks save the info; the first then finishes the activity and the second
        // only closes the window.
        areaInfoSaveWindow = AreaInfoSaveWindow(
            this,
            mArea,
            mDistance,
            listOf(snapshotPath ?: ""),
            {
                SharePreferenceUtils.saveAreaInfo(this, it)
                finish()
            },
            {
                SharePreferenceUtils.saveAreaInfo(this, it)
                areaInfoSaveWindow.dismiss()
            }
        )
        areaInfoSaveWindow.showPopupWindow()
    }

    /**
     * When permission is held and location is initialised, runs onCallback. When permission is
     * held but location is not yet initialised, it only calls initLocationWay and drops
     * onCallback, so that first tap performs no action and the next tap does. Without permission
     * it either opens a settings prompt or asks for the permissions again, and onCallback never
     * runs.
     */
    fun initLocation(onCallback: () -> Unit) {
        if (!MyNeedUtils.checkPermission(this)) {
            val shouldShowRationale1 = ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            val shouldShowRationale2 = ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            LogUtils.e("shouldShowRationale1：$shouldShowRationale1   shouldShowRationale2:$shouldShowRationale2")
            // 用户点击了禁止且不再提醒
            if (!shouldShowRationale1 && !shouldShowRationale2) {
                if (SharePreferenceUtils.getLocationState(this)) {
                    //跳转设置界面获取权限
                    TwiceSureDialog(this,
                        "权限申请",
                        "位置权限：获取当前位置信息",
                        "取消",
                        "获取权限",
                        false,
                        true,
                        object : TwiceSureDialog.CallBack {
                            override fun cancelClick() {
                            }

                            override fun sureClick() {
                                //跳转设置界面
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                )
                                // A package: URI opens this app's details page in system settings,
                                // where the user can grant location by hand.
                                intent.data = Uri.parse("package:$packageName")
                                startActivity(intent)
                            }
                        }).show()
                } else {
                    //申请权限
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        100
                    )
                    // The explanation dialog is shown next to the system prompt; request code 100
                    // is the one onRequestPermissionsResult checks.
                    mPermissionDialog = PermissionDialog(this)
                    mPermissionDialog?.show(
                        R.drawable.ic_location,
                        "位置权限使用说明",
                        "获取当前位置信息"
                    )
                }
            } else {
                //申请权限
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    100
                )
                mPermissionDialog = PermissionDialog(this)
                mPermissionDialog?.show(
                    R.drawable.ic_location,
                    "位置权限使用说明",
                    "获取当前位置信息"
                )
            }
        } else {
            if (mHasInit) {
                onCallback()
            } else {
                initLocationWay()
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 is handled, and location starts only if the permission check
        // passes after the user's answer.
        if (requestCode == 100) {
            if (MyNeedUtils.checkPermission(this)) {
                initLocationWay()
            }
        }
    }

    /**
     * Only valid after saveAreaInfo has run; it is read solely from the callback that saveAreaInfo
     * itself passes in.
     */
    lateinit var areaInfoSaveWindow: AreaInfoSaveWindow

    /**
     * Set after the first good fix, so the arrow marker and the camera are placed only once; later
     * fixes do not move them.
     */
    private var mHasLocation = false
    /**
     * Guards initLocationWay, and initLocation uses it to decide whether a callback may run yet.
     */
    private var mHasInit = false
    private var mPermissionDialog: PermissionDialog? = null
    private var mCanShowLocation = false //能否显示定位点

    /**
     * These fields are static, so they are shared by every instance and keep their values after
     * the activity finishes. refresh and returnOprWay reset the results, and location fixes and
     * search results overwrite the coordinates.
     */
    companion object {
        const val TAG = "MeasureAreaActivity-test"
        var mNowAddress = ""
        var mCity: String? = ""
        var mAddress: String? = ""
        /**
         * 面积
         */
        var mArea = 0.0

        /**
         * 距离
         */
        var mDistance = 0.0

        /**
         * 地图手势操作
         */
        const val TYPE_CLICK = 0

        /**
         * 走一圈
         */
        const val TYPE_WALK = 1

        /**
         * 车载测量
         */
        const val TYPE_DRIVE = 2


        /**
         * 地图快照本地文件路径
         */
        var snapshotPath: String? = null

        /**
         * 标点的纬度
         */
        var mLatitude = 0.0

        /**
         * 标点的经度
         */
        var mLongitude = 0.0

        /**
         * 农田轨迹行动的开始点
         */
        var mStartLat = 0.0

        /**
         * 农田轨迹行动的开始点
         */
        var mStartLong = 0.0

        /**
         * 车头朝向
         */
        var mBearing = 0F

        @JvmStatic
        fun startSelf(context: Context, type: Int) {
            // The type extra is read in initView; when it is missing, type becomes -1, which
            // matches no mode branch, and map taps are ignored.
            context.startActivity(Intent(context, MeasureAreaActivity::class.java).apply {
                putExtra("type", type)
            })
        }
    }

    private fun loadInnerAd() {
        HHADSDK.loadInner(this, "cp7", "测亩仪", object : ADSDKListener {
            override fun success() {
            }

            override fun error(i: Int, s: String) {
            }

            override fun show() {

            }

            override fun skip() {

            }

        })
    }

    /**
     * 地址存储的列表
     */
    private val mListDistanceLatLng = ArrayList<LatLng>()

    /**
     * 设置定位点
     */
    private fun locationWay() {
        // The marker is flat and anchored at its centre, so it turns with the map around the fix
        // point, rotated to the last mBearing; the camera zooms to level 16 on the same point.
        mLocationMarker?.remove()
        val markerOptions = MarkerOptions()
            .position(LatLng(mLatitude, mLongitude))
            .icon(
                com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
                    .fromResource(R.drawable.location_arrow)
            )
            .flat(true)
            .anchor(0.5f, 0.5f)
            .rotation(mBearing)
        mLocationMarker = mViewDataBinding.mapView.map.addMarker(markerOptions)
        mViewDataBinding.mapView.map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(mLatitude, mLongitude),
                16F
            )
        )
    }

    fun setMark(latLong: LatLng) {
    }

    /**
     * 刷新
     */
    private fun refresh() {
        // Empties the point list and the map, resets the companion results and the snapshot path,
        // then calls startDraw on the empty list so that the undo button and the stored results
        // match the empty state.
        mListDistanceLatLng.clear()
        mViewDataBinding.mapView.map.clear()
        //隐藏撤销按钮
        mViewDataBinding.tvUndo.visibility = View.GONE
        mNowAddress = ""
        mArea = 0.0
        mDistance = 0.0
        snapshotPath = null
        startDraw()
    }

    private fun showDialog() {
        //申请定位权限
        TwiceSureDialog(this,
            "权限申请",
            "定位权限：获取定位信息需要获取定位权限",
            "取消",
            "获取权限",
            false,
            true,
            object : TwiceSureDialog.CallBack {
                override fun cancelClick() {
                }

                override fun sureClick() {
                    //申请权限
                    ActivityCompat.requestPermissions(
                        this@MeasureAreaActivity,
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ), 100
                    )
                }
            }).show()
    }

    override fun initView() {
        //设置title布局的上边距
        (mViewDataBinding.relTop.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            UIUtils.getStatusBarHeight(this).toInt()
        // Location starts here only when permission is already held; otherwise the first tapped
        // action asks for it.
        if (MyNeedUtils.checkPermission(this)) {
            initLocationWay()
        }
        type = intent.getIntExtra("type", -1)
        Log.d(TAG, "initView: ${type}")
        // Click mode shows the finish button; walk and drive modes show the start/stop option
        // button instead. Each guide dialog appears while its preference getter returns true, and
        // confirming it calls the matching save method.
        when (type) {
            TYPE_CLICK -> {
                mViewDataBinding.option.visibility = View.GONE
                mViewDataBinding.tvBtn.visibility = View.VISIBLE
                //教学弹窗
                if (SharePreferenceUtils.getIsShowMapGuideClick(this)) {
                    TipStyleTwoDialog(this, R.drawable.ic_map_guide_click).show(
                        "画地图教学",
                        "依次在地图上点击，定点连线，自动封闭图形，最后点击完成即可测量面积。",
                        object : TipStyleTwoDialog.OnEventListener {
                            override fun onConfirm() {
                                SharePreferenceUtils.saveIsShowMapGuideClick(this@MeasureAreaActivity)
                            }
                        })
                }
            }
            TYPE_WALK -> {
                mViewDataBinding.option.visibility = View.VISIBLE
                mViewDataBinding.tvBtn.visibility = View.GONE
                if (SharePreferenceUtils.getIsShowMapGuideWalk(this)) {
                    TipStyleTwoDialog(this, R.drawable.ic_map_guide_walk)
                        .show(
                            "走一圈教学",
                            "走一圈前点击开始，校准后，实时获取当前定位，形成路线图，行程结束后长按结束，产生封闭图形即可测量面积。",
                            object : TipStyleTwoDialog.OnEventListener {
                                override fun onConfirm() {
                                    SharePreferenceUtils.saveIsShowMapGuideWalk(this@MeasureAreaActivity)
                                }

                            })
                }
            }
            TYPE_DRIVE -> {
                mViewDataBinding.option.visibility = View.VISIBLE
                mViewDataBinding.tvBtn.visibility = View.GONE
                if (SharePreferenceUtils.getIsShowMapGuideDrive(this)) {
                    TipStyleTwoDialog(this)
                        .show(
                            "车载测量教学",
                            "开车前点击开始，校准后，实时获取当前定位，形成路线图，最后长按结束，产生封闭图形即可测量面积。请遵守交通规则，开车时不要使用手机",
                            object : TipStyleTwoDialog.OnEventListener {
                                override fun onConfirm() {
                                    SharePreferenceUtils.saveIsShowMapGuideDrive(this@MeasureAreaActivity)
                                }

                            })
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startDraw() {
        if (mListDistanceLatLng.size > 0) {
            //显示撤销按钮
            mViewDataBinding.tvUndo.visibility = View.VISIBLE
        } else {
            mViewDataBinding.tvUndo.visibility = View.GONE
        }
        // The map is cleared first because all shapes are redrawn from the list; without this, old
        // shapes would pile up. The clear also removes the location arrow, and locationWay does
        // not redraw it.
        mViewDataBinding.mapView.map.clear()
        if (mListDistanceLatLng.size > 1) {
            val t = PolylineOptions()
                .addAll(mListDistanceLatLng)
                .width(UIUtils.dip2px(this, 2f).toFloat())
                .color(Color.parseColor("#2CD88C"))
            mViewDataBinding.mapView.map.addPolyline(t)
            // Adds the closing edge from the last point back to the first, because the polyline
            // above stays open.
            if (mListDistanceLatLng.size > 2) {
                val polyline = java.util.ArrayList<LatLng>()
                polyline.add(mListDistanceLatLng[0])
                polyline.add(mListDistanceLatLng[mListDistanceLatLng.size - 1])
                val polylineOptions = PolylineOptions()
                    .addAll(polyline)
                    .width(UIUtils.dip2px(this, 2f).toFloat())
                    .color(Color.parseColor("#2CD88C"))
                mViewDataBinding.mapView.map.addPolyline(polylineOptions)
            }
        }
        // The fill is the same green at 0x1F alpha with no stroke; the visible outline comes from
        // the polylines drawn above.
        if (mListDistanceLatLng.size >= 3) {
            val polygonOptions = PolygonOptions()
                .addAll(mListDistanceLatLng)
                .fillColor(Color.parseColor("#1F2CD88C"))
                .strokeColor(Color.parseColor("#00000000"))
                .strokeWidth(0.toFloat())
            mViewDataBinding.mapView.map.addPolygon(polygonOptions)
        } else { //绘制一条线
            val t = PolylineOptions()
                .addAll(mListDistanceLatLng)
                .width(UIUtils.dip2px(this, 2f).toFloat())
                .color(Color.parseColor("#2CD88C"))
            mViewDataBinding.mapView.map.addPolyline(t)
        }
        // 标记点
        for (latLng in mListDistanceLatLng) {
            val markOptions = MarkerOptions()
                .position(latLng)
                .icon(
                    com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_area_dot)
                )
                .anchor(0.5f, 0.5f)
            mViewDataBinding.mapView.map.addMarker(markOptions)
        }

        //计算距离
        var dis = 0.0
        // With two points the result is the single segment. With three or more, the loop walks
        // each edge and the last index adds the closing edge to point 0, so for A, B, C: dis = AB
        // + BC + CA. Zero or one point leaves dis at 0.
        if (mListDistanceLatLng.size > 1) {
            if (mListDistanceLatLng.size == 2) {
                dis = MyNeedUtils2.getDistance(
                    mListDistanceLatLng[0],
                    mListDistanceLatLng[1]
                );

            } else {
                for (index in mListDistanceLatLng.indices) {
                    if (index == mListDistanceLatLng.size - 1) {
                        dis += MyNeedUtils2.getDistance(
                            mListDistanceLatLng[0],
                            mListDistanceLatLng[index]
                        )
                    } else {
                        dis += MyNeedUtils2.getDistance(
                            mListDistanceLatLng[index],
                            mListDistanceLatLng[index + 1]
                        )
                    }
                }
            }
        }
        // Written to the companion field that saveAreaInfo passes to the save window.
        mDistance = dis
        Log.d(TAG, "距离：$dis")


        //计算面积
        val area = MyNeedUtils2.getArea(mListDistanceLatLng);
        mArea = area
        Log.d(TAG, "面积：$area")
    }

    /**
     * 返回一步
     */
    private fun returnOprWay() {
        // With one point it removes that point and resets the stored results directly, without
        // calling startDraw. With zero points it only clears the map and hides undo. Longer lists
        // drop the last point and redraw; in walking mode a later fix may add a point again.
        if (mListDistanceLatLng.size <= 1) {
            if (mListDistanceLatLng.size == 1) {
                mListDistanceLatLng.removeAt(0)
                mNowAddress = ""
                mArea = 0.0
                mDistance = 0.0
                snapshotPath = null
            }
            mViewDataBinding.mapView.map.clear()
            mViewDataBinding.tvUndo.visibility = View.GONE
        } else {
            mListDistanceLatLng.removeAt(mListDistanceLatLng.size - 1)
            startDraw()
        }
    }

    override fun getBindingVariable(): Int {
        return 2
    }

    override fun getViewModel(): MeasureAreaViewModel {
        return provideViewModel(MeasureAreaViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_measure_area
    }

    override fun initData() {

    }

    override fun onDestroy() {
        // Polling and pending fixes are stopped, and location display on the map is switched
        // off, before the map view is destroyed.
        timer.cancel()
        mLocationManager?.removeUpdates(this)
        mViewDataBinding.mapView.map.isMyLocationEnabled = false
        mViewDataBinding.mapView.onDestroy()
        super.onDestroy()
    }

    /**
     * Null results and any code other than ERROR_OK are ignored. City and address are only
     * replaced by non-empty values, so earlier ones are kept, and the log above shows them before
     * they are updated.
     */
    override fun onLocationChanged(tencentLocation: TencentLocation?, code: Int, reason: String?) {
        if (null == tencentLocation) return;
        if (code == TencentLocation.ERROR_OK) {
            mCanShowLocation = true
            mLatitude = tencentLocation.latitude
            mLongitude = tencentLocation.longitude
            Log.d(
                TAG,
                "onLocationChanged3:mLatitude-${mLatitude}" +
                        "  mLongitude-" + mLongitude +
                        "  mCity-" + mCity +
                        "  mAddress-" + mAddress
            )
            if (!TextUtils.isEmpty(tencentLocation.city)) {
                mCity = tencentLocation.city
            }
            if (!TextUtils.isEmpty(tencentLocation.address)) {
                mAddress = tencentLocation.address
            }
            mBearing = tencentLocation.bearing
            // While walking, a fix is appended only if it differs from the last point by exact
            // coordinate equality, so identical repeated fixes while standing still add nothing.
            // The early return also skips the first-fix camera move for that call.
            if (isStart) {
                if (mListDistanceLatLng.size > 0) {
                    val last = mListDistanceLatLng.last()
                    if (last.latitude == mLatitude && last.longitude == mLongitude) {
                        return
                    }
                }
                mListDistanceLatLng.add(LatLng(mLatitude, mLongitude))
                startDraw()
            }
            // Only the first successful fix places the arrow and moves the camera.
            if (mHasLocation) {
                return
            }
            locationWay()
            mHasLocation = true
        }
    }

    /**
     * Status changes from the location provider are only logged.
     */
    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        Log.d(TAG, "onStatusUpdate: ${name} , ${status} ,${desc}")
    }

    /**
     * Replaced in initView with the intent's type extra, or -1 when the extra is missing.
     */
    var type = TYPE_CLICK
    /**
     * Null until initLocationWay runs; the timer task and onDestroy use safe calls, so they do
     * nothing before then.
     */
    var mLocationManager: TencentLocationManager? = null
    override fun onPause() {
        // The map view is given each activity lifecycle step so it can pause, resume, start and
        // stop along with the activity.
        mViewDataBinding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        mViewDataBinding.mapView.onResume()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        mViewDataBinding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mViewDataBinding.mapView.onStop()
    }

    /**
     * 地点回显,执行后需要刷新标记点
     */
    private val mLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Registered as a field initializer, which is the time this registration must happen.
            // A cancelled result or one with no latLong extra changes nothing; otherwise the point
            // is appended, becomes the current coordinate, the camera moves to it, and startDraw
            // redraws. The content extra is read but not used.
            val latLong = it?.data?.getParcelableExtra<LatLng>("latLong")
            val content = it?.data?.getStringExtra("content")
            Log.d(TAG, "获得点: ${latLong?.latitude};${latLong?.longitude}")
            latLong?.let { k->
                mListDistanceLatLng.add(LatLng(k.latitude,k.longitude))
                mLatitude = k.latitude
                mLongitude = k.longitude
                mViewDataBinding.mapView.map.animateCamera(
                    (CameraUpdateFactory.newLatLngZoom(
                        LatLng(mLatitude, mLongitude),
                        16f
                    ))
                )
                startDraw()
            }
        }
}
