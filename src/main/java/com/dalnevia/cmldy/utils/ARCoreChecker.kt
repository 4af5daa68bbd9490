/*
 * Two independent ARCore helpers that keep no state. One asks the package manager whether the
 * ARCore package is present; the other hands a local APK file to the system installer through this
 * app's FileProvider.
 */
package com.dalnevia.cmldy.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import java.io.File

object ARCoreChecker {

    private const val ARCORE_PACKAGE = "com.google.ar.core"

    /**
     * 启动系统安装Intent来安装APK文件
     * 
     * @param context 上下文
     * @param apkFile 需要安装的APK文件
     */
    fun installLocalAPK(context: Context, apkFile: File) {
        // A missing file is ignored, with nothing launched and no error reported. The URI
        // authority is the package name plus ".provider", which must match a provider the app
        // declares, or getUriForFile throws.
        if (apkFile.exists()) {
            // 获取FileProvider URI来安全地共享APK文件
            val apkUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                apkFile
            )
            
            // 授予必要的权限
            context.grantUriPermission(
                context.packageName,
                apkUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            
            // 创建安装Intent
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(apkUri, "application/vnd.android.package-archive")
                // NEW_TASK lets the installer start from a non-activity context; the read-grant
                // flag is added after the assignment so that assigning flags does not drop it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            
            // 启动安装界面
            context.startActivity(intent)
        }
    }

    /**
     * Check if ARCore is installed on the device
     * @param context current context
     * @return true if installed, false otherwise
     */
    fun isARCoreInstalled(context: Context): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that is
            // turned into false; the returned info itself is not used.
            context.packageManager.getPackageInfo(ARCORE_PACKAGE, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
