package com.dalnevia.cmldy.utils

import android.content.Context
import android.util.Log
import com.dalnevia.cmldy.MyApplication
import java.io.File

object PathUtils {
    val REPORT_BIN:String = "report"
    val ALL:String = "all"

    /**
     * The path is appended directly after the external files dir, so the argument must start with
     * a separator; the directory is created if absent.
     */
    fun filesDirPath(path: String): String {
        val folderPath = "${MyApplication.getContext().getExternalFilesDir(null)}${path}"
        val parentDirectory = File(folderPath)

        if (!parentDirectory.exists()) {
            parentDirectory.mkdirs()
        }
        return folderPath
    }

    fun getFilePath(context: Context, subPath: String): String {
        val fullPath = "${context.getExternalFilesDir(null)}${File.separatorChar}$subPath"
        // Only the part before the first separator is taken, and the full path begins with a
        // separator, so this resolves to the root and never creates the subPath folders.
        val parentDirectory = File(fullPath.substring(0, fullPath.indexOf(File.separatorChar).let { if (it == -1) fullPath.length else it }) + File.separatorChar)

        if (!parentDirectory.exists()) {
            parentDirectory.mkdirs()
        }
        Log.d("PathUtils", "getFilePath: $fullPath")
        return fullPath
    }
}
