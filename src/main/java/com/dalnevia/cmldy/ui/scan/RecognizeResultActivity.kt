/*
 * Shows the first bitmap from BitmapHelper.recognizeBitmaps, gets a token from ScanViewModel, and
 * sends the image as base64 to a BaiduApi call. The RecognizeType sent in the launch extra picks
 * which call. The reply is parsed with Gson into RecognitionData, and the keyword with the highest
 * score is shown in binding.result. The share button draws the result container into a temporary
 * JPEG and hands its path to Utils.shareImage. The storage permission helpers check or request
 * access, and a denied request shows a toast. Going back clears the shared bitmap list.
 */
package com.dalnevia.cmldy.ui.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dalnevia.cmldy.Constants
import com.dalnevia.cmldy.databinding.ActivityRecognizeResultBinding
import com.dalnevia.cmldy.net.BaiduApi
import com.dalnevia.cmldy.net.interceptors.OnResponseListener
import com.dalnevia.cmldy.ui.scan.enumType.RecognizeType
import com.dalnevia.cmldy.ui.scan.model.RecognitionData
import com.dalnevia.cmldy.utils.MaskUtil
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.dalnevia.cmldy.utils.saveToFile
import com.dalnevia.cmldy.utils.toBase64String
import com.google.gson.Gson
import java.io.File

class RecognizeResultActivity : AppCompatActivity() {

    companion object {
        /**
         * The enum is stored by its name, and onCreate turns it back with valueOf, so the extra
         * key must match on both sides.
         */
        fun launcher(context: Context, type: RecognizeType) {
            val intent = Intent(context, RecognizeResultActivity::class.java)
            intent.putExtra("recognizeType", type.name)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityRecognizeResultBinding
    private lateinit var recognizeType: RecognizeType
    /**
     * This code comes from Utils and identifies this screen's own request in
     * onRequestPermissionsResult.
     */
    private val perStorageRequestCode = Utils.getRequestCode()
    private val scanViewModel = ScanViewModel()

    /**
     * 检查存储权限
     * @return Boolean
     */
    private fun checkStoragePermission(): Boolean {
        // On Android R and later only all-files access is checked. Below R, both runtime
        // permissions must be granted for this to return true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val result1 = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val result2 = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun initViews() {
        binding.back.setOnClickListener { onBackPressed() }
        binding.goBack.setOnClickListener { onBackPressed() }
        binding.share.setOnClickListener {
            // The file name gets a fresh timestamp on each tap, for example recognize_123456.jpg,
            // so earlier shares are not overwritten by the same name.
            val builder = StringBuilder("recognize_")
            builder.append(System.currentTimeMillis())
            builder.append(".jpg")
            // The capture holds whatever the container shows at that moment, including any
            // recognised keyword already set.
            val toBitmap = Utils.convertViewToBitmap(binding.container)
            val path = Constants.getTempPath("", builder.toString())
            toBitmap.saveToFile(File(path))
            Utils.shareImage(this, path)
        }
        // The preview and the request use this one bitmap, the shared list's first; it is taken once
        // here, so bitmaps added later are not recognised. With an empty list nothing is shown.
        val bitmap = BitmapHelper.recognizeBitmaps.firstOrNull() ?: return
        Glide.with(this).load(bitmap).into(binding.preview)
        // The token callback switches to the UI thread before it touches the mask dialog, toasts
        // or views.
        scanViewModel.getToken { token ->
            runOnUiThread {
                // The mask is shown before the null check, so every exit path below (no token,
                // onError, onSuccess) dismisses it itself.
                MaskUtil.showMaskDialog("识别中，请等待...", this)
                if (token == null) {
                    MaskUtil.dismissMaskDialog()
                    ToastUtil.showToast(this, "请重试")
                    return@runOnUiThread
                }
                val responseListener = object : OnResponseListener {
                    override fun onError(code: String?, msg: String?, param1: String?) {
                        ToastUtil.showToast(this@RecognizeResultActivity, "识别失败")
                        MaskUtil.dismissMaskDialog()
                    }

                    override fun onSuccess(result: Any?) {
                        // A result that is not a String is treated the same as a failed call.
                        val data = result as? String
                        if (data == null) {
                            MaskUtil.dismissMaskDialog()
                            ToastUtil.showToast(this@RecognizeResultActivity, "识别失败")
                        } else {
                            val fromJson = Gson().fromJson(data, RecognitionData::class.java)
                            MaskUtil.dismissMaskDialog()
                            // The entry with the highest score wins. For example, scores 0.2, 0.9
                            // and 0.5 show the keyword of the 0.9 entry. An empty list sets the
                            // text to null.
                            binding.result.text = fromJson.result.maxByOrNull {
                                it.score
                            }?.keyword
                        }
                    }
                }
                // Every branch passes the same token, the same base64 image, 3 and the same
                // listener; only the endpoint changes with the type.
                when (recognizeType) {
                    RecognizeType.GENERAL -> BaiduApi.getGeneral(
                        token,
                        bitmap.toBase64String(),
                        3,
                        responseListener
                    )
                    RecognizeType.PLANT -> BaiduApi.getPlantResult(
                        token,
                        bitmap.toBase64String(),
                        3,
                        responseListener
                    )
                    RecognizeType.INGREDIENT -> BaiduApi.getIngredientResult(
                        token,
                        bitmap.toBase64String(),
                        3,
                        responseListener
                    )
                    RecognizeType.ANIMAL -> BaiduApi.getAnimalResult(
                        token,
                        bitmap.toBase64String(),
                        3,
                        responseListener
                    )
                    RecognizeType.DISH -> BaiduApi.getDishResult(
                        token,
                        bitmap.toBase64String(),
                        3,
                        responseListener
                    )
                }
            }
        }
    }

    private fun requestStoragePermission() {
        // On R and later this only opens the system settings screen, so onRequestPermissionsResult
        // sees only the request made on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
            }
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                perStorageRequestCode
            )
        }
    }

    override fun onBackPressed() {
        // The shared list is cleared only on back, so the next launch starts with whatever bitmap
        // is added then.
        super.onBackPressed()
        BitmapHelper.recognizeBitmaps.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityRecognizeResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both the !! and valueOf throw if the extra is missing or holds an unknown name, so start
        // this screen through launcher.
        recognizeType = RecognizeType.valueOf(intent.getStringExtra("recognizeType")!!)
        // initViews reads binding and recognizeType, so both must be set before it runs.
        initViews()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This reacts only to this screen's request code, and shows the toast when either
        // permission is still missing.
        if (requestCode == perStorageRequestCode && !checkStoragePermission()) {
            ToastUtil.showToast(this, "请授予App读写文件的权限")
        }
    }
}
