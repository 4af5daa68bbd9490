/*
 * Shows one stored area measurement (name, time, area in mu, perimeter and images) and lets the
 * user rename it, delete it or save a picture of it to the gallery. The record arrives through the
 * static areaInfo that startSelf sets, and initView and initData each close the screen when it is
 * null. Saving always renders the centre view to a temporary JPEG first, and copies it into the
 * gallery only when storage access is already held. Without that access, a dialog leads to the
 * permission request instead. Rename and delete write the change through SharePreferenceUtils.
 */
package com.dalnevia.cmldy.ui.measure

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dalnevia.cmldy.Constants
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.adapter.AreaImageAdapter
import com.dalnevia.cmldy.bean.AreaInfo
import com.dalnevia.cmldy.databinding.ActivityMeasureAreaResultBinding
import com.dalnevia.cmldy.dialog.RenameWindow
import com.dalnevia.cmldy.dialog.TipDialog
import com.dalnevia.cmldy.dialog.TipStyleTwoDialog
import com.dalnevia.cmldy.utils.GalleryUtils
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.UIUtils
import com.dalnevia.cmldy.utils.Utils
import com.dalnevia.cmldy.utils.map.MyNeedUtils
import com.calsalix.basemvvm.base.MvvmActivity

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import app.media.ImageSaver

/**
 * 丈量结果
 */
class MeasureAreaResultActivity : MvvmActivity<ActivityMeasureAreaResultBinding, MeasureAreaResultViewModel>() {

    /**
     * The record is passed through this static field rather than the Intent, so it must be set
     * before the activity starts; after process death it is null and the screen closes itself.
     */
    companion object {
        var areaInfo: AreaInfo? = null

        @JvmStatic
        fun startSelf(context: Context, areaInfo: AreaInfo) {
            this.areaInfo = areaInfo
            context.startActivity(Intent(context, MeasureAreaResultActivity::class.java))

        }
    }

    /**
     * Built while the activity object is constructed, with the activity as its context, so one
     * dialog instance is reused for every save attempt.
     */
    private val tipDialog = TipDialog(this)

    /**
     * Assigned only in initView after the null check, so reading it when areaInfo was null would
     * throw.
     */
    lateinit var areaImageAdapter: AreaImageAdapter
    override fun getViewModel(): MeasureAreaResultViewModel {
        return provideViewModel(MeasureAreaResultViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 4
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_measure_area_result
    }

    override fun initView() {
        if (areaInfo == null) {
            finish()
            return
        }
        Utils.setActivityBarStyle(this)
        val params = mViewDataBinding.relTop.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the top bar down by the status bar height so it sits below the status bar rather
        // than under it.
        params.topMargin = UIUtils.getStatusBarHeight(this).toInt()
        areaImageAdapter = AreaImageAdapter(this)
        mViewDataBinding.imgResult.adapter = areaImageAdapter;
        areaImageAdapter.refreshData(areaInfo!!.imagePathList)
    }

    override fun initListener() {
        super.initListener()
        mViewDataBinding.save.setOnClickListener {
            saveWay()
        }
    }

    //是否获取存储权限
    private fun checkStoragePermission(): Boolean {
        // From Android R onward only all-files access counts; on older versions both read and
        // write must be granted, and either one missing returns false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    //去开启访问所有文件权限
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // Opens the system settings page, whose outcome never reaches
                // onRequestPermissionsResult, so the user has to tap save again afterwards.
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(intent)
            }
        } else {
            // The request code 100 must match the check in onRequestPermissionsResult, or the
            // denial toast is never shown.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 100
            )
        }
    }

    private fun saveWay() {
        // The millisecond timestamp gives each save its own file name, so repeated saves do not
        // overwrite one another.
        val fileName = "ceMu_${System.currentTimeMillis()}.jpg"
        val fileFullPath = Constants.getTempPath("", fileName)
        // The view is rendered and written to the temporary path before permission is checked, so
        // that file exists even when the gallery copy is skipped.
        val centerWebBitmap = MyNeedUtils.getViewBitmap(mViewDataBinding.consCenter)
        ImageSaver.saveBitmap(fileFullPath, centerWebBitmap)
        if (checkStoragePermission()) {
            // Copies the already written temporary file into the gallery under the "ceMuPicture"
            // folder name.
            GalleryUtils.saveImageToGallery(this, "ceMuPicture", File(fileFullPath))
            ToastUtil.showToast(this@MeasureAreaResultActivity, "保存成功")
        } else {
            tipDialog.show(
                "获取存储权限用于保存您拍摄的照片至手机相册，或选择本地相册图片进行编辑",
                "去开启",
                object : TipDialog.OnEventListener() {
                    override fun onConfirm() {
                        requestStoragePermission()
                    }
                })
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // initData runs separately from initView, so it repeats the guard before any of the
        // non-null assertions below.
        if (areaInfo == null) {
            finish()
            return
        }
        mViewDataBinding.delete.setOnClickListener {
            TipStyleTwoDialog(this).show("删除数据", "删除后无法恢复，确认删除吗？", object : TipStyleTwoDialog.OnEventListener {
                override fun onConfirm() {
                    // Removes the persisted record only; the static areaInfo still points to it
                    // until it is replaced.
                    SharePreferenceUtils.deleteAreaInfo(this@MeasureAreaResultActivity, areaInfo!!)
                    ToastUtil.showToast(this@MeasureAreaResultActivity, "删除成功")
                    finish()
                }

            })
        }
        mViewDataBinding.areaName.text = areaInfo!!.name
        mViewDataBinding.areaName.setOnClickListener {
            val name = areaInfo!!.name
            val renameWindow = RenameWindow(this, "地块名称", name)
            // Updates the in-memory record and the label first, then persists the whole record,
            // and closes the window only after saving.
            renameWindow.confirmCallBack = {
                areaInfo!!.name = it
                mViewDataBinding.areaName.text = areaInfo!!.name
                Log.d("answer-test", "saveAreaInfo:${areaInfo!!.name};${areaInfo!!.time};${areaInfo!!.acreage};${areaInfo!!.perimeter};${areaInfo!!.imagePathList}")
                SharePreferenceUtils.refreshAreaInfo(this, areaInfo!!)
                renameWindow.dismiss()
            }
            renameWindow.showPopupWindow()
        }
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // time holds epoch milliseconds, and a null time or perimeter makes the assertions here
        // and below throw.
        val date = Date(areaInfo!!.time!!)
        mViewDataBinding.areaTime.text = format.format(date)
        // "%.0f" rounds to a whole number, so 12.6 mu shows as "13亩", using the default locale's
        // digits.
        mViewDataBinding.areaAcreage.text = String.format("%.0f", MyNeedUtils.getMuData(areaInfo!!.acreage)) + "亩"
        mViewDataBinding.areaPerimeter.text = MyNeedUtils.getDistance(areaInfo!!.perimeter!!)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the pre-R request comes back here; it re-checks the live state instead of reading
        // grantResults.
        if (requestCode == 100) {
            // 检查授权结果
            if (!checkStoragePermission()) {
                ToastUtil.showToast(this, "请授予App读写文件的权限")
            }
        }
    }


}
