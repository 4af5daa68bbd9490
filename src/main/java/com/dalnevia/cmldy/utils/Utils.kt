/*
 * Gathers helpers for sharing media through the system chooser, building agreement page URLs,
 * reporting ad shows and clicks to TrackManager, turning content URIs into file paths, drawing a
 * view into a bitmap, scaling bitmaps and styling an activity's status bar. The file-path share
 * overloads go through toUri, so the chosen app gets a FileProvider content URI with read access
 * granted, while the Uri overloads pass the caller's URI unchanged. The only mutable state is the
 * request code counter and agreementBaseUrl, which both URL builders read each time they are
 * called.
 */
package com.dalnevia.cmldy.utils

import com.dalnevia.cmldy.widget.camera.CameraUtils
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.dalnevia.cmldy.Constants
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.R
import com.calsalix.lib_trackz.AdPlatform
import com.calsalix.lib_trackz.AdType
import com.calsalix.lib_trackz.TrackManager

import java.io.File

import kotlin.random.Random

object Utils {
    // 渠道名
    private const val CHANNEL = "xiaomi"

    /**
     * Sends the given URI as is and adds no read-grant flag, unlike the file-path overload; a null
     * URI goes into the intent as a null extra.
     */
    fun shareImage(context: Context, uri: Uri?) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/*"
        }
        context.startActivity(Intent.createChooser(shareIntent, "分享到"))
    }

    fun shareVideo(context: Context, uri: Uri?) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "video/*"
        }
        context.startActivity(Intent.createChooser(shareIntent, "分享到"))
    }

    /**
     * The authority is the package name plus ".fileprovider"; getUriForFile throws
     * IllegalArgumentException for a file outside the provider's configured paths, and a null
     * filePath makes the File constructor throw NullPointerException.
     */
    fun toUri(context: Context, filePath: String?): Uri {
        return FileProvider.getUriForFile(
            context,
            context.applicationInfo.packageName + ".fileprovider",
            File(filePath)
        )
    }

    /**
     * FLAG_GRANT_READ_URI_PERMISSION gives the chosen app temporary read access to the
     * FileProvider URI, which it would otherwise be refused when opening the stream.
     */
    fun shareImage(context: Context, filePath: String?) {
        val uri = toUri(context, filePath)
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/*"
        }
        context.startActivity(Intent.createChooser(shareIntent, "分享到"))
    }

    fun shareVideo(context: Context, filePath: String?) {
        val uri = toUri(context, filePath)
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "video/*"
        }
        context.startActivity(Intent.createChooser(shareIntent, "分享到"))
    }

    /**
     * Random.nextInt(800) yields 0..799, so the first code falls in 200..999 and changes between
     * process launches; each call returns the current value and then increments it, e.g. 437, 438,
     * 439.
     */
    private var currentRequestCode = 200 + Random.nextInt(800)

    /**
     * 每次调用返回递增的请求码
     */
    fun getRequestCode(): Int {
        return currentRequestCode++
    }

    /**
     * False for the current CHANNEL value; it only decides the recommended flag in
     * getUserServiceUrl.
     */
    private fun isHuawei() = CHANNEL == "huawei" || CHANNEL == "honor"

    /** Base address of the agreement pages (system property cmldy.agreement.url); runs and tests point it at the local stand-in. */
    @JvmField
    var agreementBaseUrl: String = System.getProperty("cmldy.agreement.url", "https://agreement.example/")

    /**
     * agreementBaseUrl must end with a slash because the page path is appended directly; the app
     * name and theme go into the query without URL encoding.
     */
    fun getSecretServiceUrl(context: Context): String {
        return "${agreementBaseUrl}util/ysxy.html?appName=${context.getString(R.string.app_name)}&appTheme=${getTheme()}&recommended=0&isLogin=0"
    }

    /**
     * Only the "juliang" channel gets the first label, so the current channel takes the else
     * branch.
     */
    fun getTheme(): String {
        return when (CHANNEL) {
            "juliang" -> "示例甲工作室"
            else -> "示例乙工作室"
        }
    }

    /**
     * Built like getSecretServiceUrl but without isLogin; recommended is 0 for the huawei and
     * honor channels and 1 otherwise, so 1 with the current channel.
     */
    fun getUserServiceUrl(context: Context): String {
        return "${agreementBaseUrl}util/yhxy.html?appName=${context.getString(R.string.app_name)}&appTheme=${getTheme()}&recommended=${if (isHuawei()) 0 else 1}"
    }


    /**
     * 刷新系统媒体库
     */
    fun notifyMediaToGallery(context: Context?, file: File) {
        // With no MIME types given, the scanner works the type out from the file extension; no
        // callback is passed, so callers cannot tell when indexing finishes.
        MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
    }

    /**
     * 上报广告展示(eventType = 0)或点击(eventType = 1)
     */
    fun postAd(view: View?, info: MediationAdEcpmInfo?, adType: Int, eventType: Int) {
        if (info == null) {
            return
        }
        val sdkName = info.sdkName
        val customSdkName = info.customSdkName
        val slotId = info.slotId
        val ecpm = info.ecpm
        // customSdkName codes are checked before sdkName, and any unmatched or null name falls
        // back to GROMORE.
        val platform = when {
            "942" == customSdkName || "gdt" == sdkName -> AdPlatform.YLH
            "944" == customSdkName || "baidu" == sdkName -> AdPlatform.BQT
            "943" == customSdkName || "ks" == sdkName -> AdPlatform.KUAISHOU
            "pangle" == sdkName -> AdPlatform.CSJ
            "sigmob" == sdkName -> AdPlatform.SIGMOB
            "admob" == sdkName -> AdPlatform.ADMOB
            else -> AdPlatform.GROMORE
        }
        val money = if (TextUtils.isEmpty(ecpm)) 0.0 else ecpm.toDouble()
        println("上报+++++++++adType = $adType")
        println("上报+++++++++platformName = $sdkName")
        println("上报+++++++++adId = $slotId")
        println("上报+++++++++money = $money")
        println("上报+++++++++CustomSdkName = $customSdkName")
        // Any adType other than 1, 3 or 4, e.g. 2, is reported as SPLASH.
        val type = when (adType) {
            1 -> AdType.NATIVE
            3 -> AdType.REWARD
            4 -> AdType.INTERSTITIAL
            else -> AdType.SPLASH
        }
        // Only eventType 0 (show, which also passes the view) and 1 (click) are sent, and other
        // values are ignored; money is sent as text, e.g. 12.5 becomes "12.5".
        when (eventType) {
            0 -> {
                println("上报=====adId：$slotId")
                println("上报=====adId：$slotId")
                println("上报=====platform：$platform")
                println("上报=====postType：$type")
                println("上报=====money：$money")
                TrackManager.getInstance().showAd(view, slotId, "", platform, type, "" + money)
            }
            1 -> TrackManager.getInstance().clickAd(slotId, "", platform, type, "" + money)
        }
    }

    /**
     * 获得路径信息
     */
    fun getRealPathFromURI(contentURI: Uri): String? {
        var result: String?
        val cursor: Cursor? = try {
            MyApplication.getmInstance().getContentResolver()
                .query(contentURI, null, null, null, null)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        // A query that throws or returns null falls back to the URI's own path.
        if (cursor == null) {
            result = contentURI.path
        } else {
            // If the cursor has no rows or no DATA column, the URI's own path is used instead.
            val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) else contentURI.path
            cursor.close()
        }
        return result
    }

    /**
     * 做一个view的克隆，总是得到这个view的最新显示
     *
     * @param view 需要克隆的View
     * @return bitmap
     */
    fun convertViewToBitmap(view: View): Bitmap {
        CameraUtils.getCameraSize()
        // The bitmap size comes from the view's current width and height, so the view must already
        // be laid out; a zero size makes createBitmap throw IllegalArgumentException.
        val width: Int
        val height: Int
        //得到长和宽
        width = view.width
        height =
            view.height
        //创建Bitmap，Bitmap.Config.ARGB_8888 设置位图的颜色质量
        val bitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        //使用Canvas设置绘制位图
        val canvas = Canvas(bitmap)
        //在Canvas上绘制克隆的View
        view.draw(canvas)
        println("bmpW::" + bitmap.width)
        println("bmpH::" + bitmap.height)
        return bitmap
    }

    /**
     * Scales evenly by the smaller ratio so the result fits inside newWidth by newHeight and keeps
     * its aspect ratio; e.g. 1000x500 into 400x400 gives ratios 0.4 and 0.8, scale 0.4, result
     * 400x200, and ratios above 1 enlarge the image.
     */
    fun scaleImgMax(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // 获得图片的宽高
        val width = bitmap.width
        val height = bitmap.height
        // 计算缩放比例
        val scaleWidth =
            newWidth / width.toFloat()
        val scaleHeight =
            newHeight / height.toFloat()
        // 取最小值
        val scale = kotlin.math.min(scaleWidth, scaleHeight)
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }


    /**
     * 设置沉浸式状态条，并隐藏ActionBar
     */
    fun setActivityBarStyle(activity: AppCompatActivity) {
        val decorView = activity.window.decorView
        // Lay out the content behind the status bar.
        var uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = uiOptions
        //状态栏颜色
        activity.window.statusBarColor = Color.TRANSPARENT //通知栏所需颜色
        // Hidden only when the activity has a support action bar; otherwise nothing happens.
        val actionBar: ActionBar? = activity.supportActionBar
        actionBar?.hide()
    }


}
