/*
 * Lists the user's saved area measurements and can check or request storage access. Each time the
 * screen resumes, the records are re-read from shared preferences. An empty result shows the empty
 * view and loads a feed ad into the ad container. Otherwise a fresh HistoryAdapter is attached,
 * and its click callback opens MeasureAreaResultActivity for the tapped record. Storage access
 * means all-files access on Android 11 and later, and the read and write runtime permissions below
 * that.
 */
package com.dalnevia.cmldy.ui.history

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.databinding.ActivityHistoryBinding
import com.dalnevia.cmldy.dialog.TipDialog
import com.dalnevia.cmldy.ui.measure.MeasureAreaResultActivity
import com.dalnevia.cmldy.utils.PathUtils
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import java.io.File

class HistoryActivity : AppCompatActivity() {

    /**
     * The value comes from Utils.getRequestCode() when the activity is created, and
     * onRequestPermissionsResult reacts only to results that carry it.
     */
    private val perStorageRequestCode = Utils.getRequestCode()

    lateinit var binding:ActivityHistoryBinding

    private lateinit var historyAdapter: HistoryAdapter

    private lateinit var tipDialog:TipDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding= ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tipDialog=TipDialog(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so records saved while another screen was open show up when the
        // user returns. Each call re-reads preferences, builds a new adapter and sets the back
        // listener again.
        initViews()
    }

    //检测存储权限
    private fun checkStoragePermission(): Boolean {
        // From API 30 the check is the special all-files-access state, which no runtime dialog
        // grants. Below that, both read and write must be granted, so a single missing permission
        // gives false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Re-checks the real permission state instead of reading grantResults, so the toast also
        // appears when only one of the two permissions was granted.
        if (requestCode == perStorageRequestCode && !checkStoragePermission()) {
            ToastUtil.showToast(this, "请授予App读写文件的权限")
        }
    }

    //获取全部历史
    private fun getAllHistory(): List<File> {

        // Both directories must be listable, because listFiles returns null for a missing path. If
        // "trans" holds 3 files but "bitmaps" is absent, the result is empty.
        val dirPath = PathUtils.filesDirPath("/bitmaps/")
        val transformPath = PathUtils.filesDirPath("/trans/")

        val transformFiles = File(transformPath).listFiles()
        if (transformFiles != null) {
            val screenShotDirFiles = File(dirPath).listFiles()
            if (screenShotDirFiles != null) {
                // Entries from "bitmaps" come first, then those from "trans". toList turns the
                // mutable builder into a read-only list.
                val list = mutableListOf<File>().apply {
                    addAll(screenShotDirFiles)
                    addAll(transformFiles)
                }.toList()
                return list
            }
        }
        return listOf()
    }

    //跳转至应用设置界面
    private fun goApplicationSetting(requestCode: Int) {
        val settingIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        settingIntent.data = Uri.fromParts("package", packageName, null)
        MyApplication.allowLoadSplash = false
        // A negative code opens settings with no result expected. Zero or higher uses
        // startActivityForResult, so the result arrives under that code.
        if (requestCode < 0) {
            startActivity(settingIntent)
        } else {
            startActivityForResult(settingIntent, requestCode)
        }
    }

    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Opens the system all-files-access screen only when access is missing. The choice
            // made there is not reported to onRequestPermissionsResult and is seen only by calling
            // checkStoragePermission again.
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(intent)
            }
        } else {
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

    private fun initViews(){

        binding.back.setOnClickListener {
            onBackPressed()
        }

        // A null from preferences is treated as no records, so it also leads to the empty view.
        val modelListInfo = SharePreferenceUtils.getHistoryAreaInfos(this) ?: listOf()
        if (modelListInfo.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.historyList.visibility = View.GONE
            // The listener callbacks do nothing. Because initViews runs on every resume, a new ad
            // load is requested on each resume while the list stays empty.
            HHADSDK.loadFeed(
                this,
                binding.ad,
                "xxl4",
                "地块页面空数据信息流",
                object : ADSDKListener {
                    override fun success() {

                    }

                    override fun skip() {

                    }

                    override fun show() {

                    }

                    override fun error(code: Int, message: String) {

                    }
                })


        } else {

            binding.historyList.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            for (modelInfo in modelListInfo) {

                Log.d("answer-test","saveAreaInfo:"+modelInfo.name+";"+modelInfo.time+";"+modelInfo.acreage+";"+modelInfo.perimeter+";"+modelInfo.imagePathList)
            }
            // A new adapter replaces the old one on each resume rather than calling refreshData.
            historyAdapter = HistoryAdapter(this, modelListInfo)
            historyAdapter.clickCallback= {areaInfo->
                MeasureAreaResultActivity.startSelf(this,areaInfo)
            }
            binding.historyList.adapter = historyAdapter
        }


    }

    /**
     * Renames a directory within its current parent. It returns false without renaming when the
     * source is missing or is not a directory, or when the target name already exists, which also
     * shows a toast. Otherwise it returns the result of renameTo, which can itself be false.
     */
    private fun renameFolder(oldFolder: File, newName: String): Boolean {
        // 检查原始文件夹是否存在并且是一个目录
        if (!oldFolder.exists() || !oldFolder.isDirectory) {
            println("旧文件夹不存在或不是目录")
            return false
        }

        // 创建新文件夹路径
        val parentDir = oldFolder.parent
        // For example, renaming /x/a to "b" targets /x/b.
        val newFolder = File(parentDir, newName)

        // 检查新文件夹名是否已经存在
        if (newFolder.exists()) {
            ToastUtil.showToast(this,"文件名已存在")
            return false
        }
        // 尝试重命名文件夹
        val success = oldFolder.renameTo(newFolder)

        if (success) {
            println("文件夹重命名成功：${newFolder.absolutePath}")
        } else {
            println("文件夹重命名失败")
        }

        return success
    }
}
