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
        // The part before the last separator is taken, so this resolves to the folder that
        // holds the subPath target and creates any missing folders on the way.
        val parentDirectory = File(fullPath.substringBeforeLast(File.separatorChar) + File.separatorChar)

        if (!parentDirectory.exists()) {
            parentDirectory.mkdirs()
        }
        Log.d("PathUtils", "getFilePath: $fullPath")
        return fullPath
    }
}
