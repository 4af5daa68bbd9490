/*
 * Takes the bitmaps stored for the translation scan type, writes each one as a JPEG under a
 * timestamped directory, and sends each file for image translation using a token fetched through
 * ScanViewModel. Every page shares one OnResponseListener. Each successful page appends its source
 * and translated text to originText and transText on the main thread, and those setters update the
 * two text views. A CountDownLatch sized to the page count holds the IO coroutine until every page
 * has reported, and then the mask dialog is dismissed. The copy buttons put either text on the
 * clipboard, and onDestroy deletes the image directory.
 */
package com.dalnevia.cmldy.ui.scan

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.dalnevia.cmldy.databinding.ActivityTransCopyBinding
import com.dalnevia.cmldy.net.BaiduApi
import com.dalnevia.cmldy.net.interceptors.OnResponseListener
import com.dalnevia.cmldy.ui.scan.enumType.ScanType
import com.dalnevia.cmldy.ui.scan.model.ImgTransData
import com.dalnevia.cmldy.utils.MaskUtil
import com.dalnevia.cmldy.utils.PathUtils
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.dalnevia.cmldy.utils.saveToFile

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch

class TransCopyActivity: AppCompatActivity() {
    lateinit var binding: ActivityTransCopyBinding
    /**
     * onRequestPermissionsResult compares against this code so that it reacts only to the storage
     * request made by this activity.
     */
    private val perStorageRequestCode = Utils.getRequestCode()
    private val scanViewModel = ScanViewModel()
    private val scanType = ScanType.TRANS
    /**
     * The setter writes to the view, so this field is assigned on the main thread.
     */
    var originText: String = ""
        set(value) {
            field = value
            binding.originText.text = value
        }
    var transText: String = ""
        set(value) {
            field = value
            binding.transText.text = value
        }
    /**
     * Holds the output directory for the page images and stays empty until the IO coroutine
     * assigns it after a token arrives.
     */
    private var dirPath = ""

    /**
     * This is a computed property, so each access calls BitmapHelper.getBitmaps again. The latch
     * size and the save loop each read it separately.
     */
    private val bitmaps: List<Bitmap>
        get() = BitmapHelper.getBitmaps(scanType)

    /**
     * On API 30 and later, only all-files access counts. Below that, both the read and write
     * runtime permissions must be granted, and either one missing gives false.
     */
    private fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val write = Manifest.permission.WRITE_EXTERNAL_STORAGE
            val read = Manifest.permission.READ_EXTERNAL_STORAGE
            return ContextCompat.checkSelfPermission(this, read) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, write) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun initViews() {
        binding.back.setOnClickListener { onBackPressed() }
        binding.copy1.setOnClickListener {
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", originText))
            ToastUtil.showToast(this, "复制成功")
        }
        binding.copy2.setOnClickListener {
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", transText))
            ToastUtil.showToast(this, "复制成功")
        }
        
        // The callback body is moved onto the main thread because the dialog and toasts need it.
        // The finishing or destroyed check drops a token that arrives after the screen has closed.
        scanViewModel.getToken { token ->
            runOnUiThread {
                if (isFinishing || isDestroyed) return@runOnUiThread
                // The dialog is shown before the null check, so the failure path must dismiss it
                // again.
                MaskUtil.showMaskDialog("翻译中，请等待...", this)

                if (token == null) {
                    ToastUtil.showToast(this, "请重试")
                    MaskUtil.dismissMaskDialog()
                    return@runOnUiThread
                }
                
                // This runs on the IO dispatcher because saving files and waiting on the latch
                // both block.
                lifecycleScope.launch(Dispatchers.IO) {
                    // The latch gets one count per page. With zero bitmaps, await returns at once
                    // and the dialog closes immediately.
                    val countDownLatch = CountDownLatch(bitmaps.size)
                    val listener = object : OnResponseListener {
                        // Every return path counts down once: a missing body, a nonzero error
                        // code, or appended text.
                        override fun onSuccess(data: Any?) {
                            val body = data as? String
                            if (body == null) {
                                Log.d(TAG, "onSuccess: 识别结果为空")
                                countDownLatch.countDown()
                                return
                            }

                            val imgTransData = Gson().fromJson(body, ImgTransData::class.java)
                            Log.d(TAG, "onSuccess: $imgTransData")
                            // Only errorCode "0" adds text; any other code is just counted as
                            // finished.
                            if (imgTransData.errorCode == "0") {
                                runOnUiThread {
                                    // Each page adds one line in the order the callbacks run, so
                                    // two successful pages A and B give "A\nB\n".
                                    originText = "$originText${imgTransData?.data?.sumSrc}\n"
                                    transText = "$transText${imgTransData?.data?.sumDst}\n"
                                }
                            }
                            countDownLatch.countDown()
                        }

                        override fun onError(code: String?, title: String?, message: String?) {
                            Log.d(TAG, "onError: 识别出错：$code:$title$message")
                            countDownLatch.countDown()
                        }
                    }

                    // The name is the scan-type prefix plus a timestamp at one-second resolution,
                    // so two runs started in the same second share a directory.
                    val preName = "${BitmapHelper.getPreName(scanType)}-${SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA).format(
                        Date()
                    )}"
                    dirPath = PathUtils.filesDirPath("/trans/$preName/")
                    bitmaps.forEachIndexed { index, bitmap ->
                        val filePath = File(dirPath, "${index}.jpg")
                        bitmap.saveToFile(filePath)
                        // Each page is sent with the same token, the source argument "auto", the
                        // target "zh", and the shared listener.
                        BaiduApi.getImgTrans(token, filePath, "auto", "zh", listener)
                    }
                    // Wait until every page has reported a result or an error
                    countDownLatch.await()

                    // The dialog is dismissed only after every page has counted down, and it is
                    // switched back to the main thread to do so.
                    withContext(Dispatchers.Main) {
                        MaskUtil.dismissMaskDialog()
                    }
                }
            }
        }
    }

    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
            }
        } else {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            ActivityCompat.requestPermissions(this, permissions, perStorageRequestCode)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityTransCopyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // deleteRecursively removes the saved page images together with their directory.
        File(dirPath).let { if (it.exists()) it.deleteRecursively() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This only reports a missing permission with a toast and does not ask again.
        if (requestCode == perStorageRequestCode) {
            if (!checkStoragePermission()) {
                ToastUtil.showToast(this, "请授予App读写文件的权限")
            }
        }
    }

    companion object {
        const val TAG = "TransCopyActivity"
        /**
         * The activity starts with no extras and reads its pages from BitmapHelper, so they must
         * be stored there for ScanType.TRANS before this is called.
         */
        fun launcher(context: Context) {
            val intent = Intent(context, TransCopyActivity::class.java)
            context.startActivity(intent)
        }
    }
}
