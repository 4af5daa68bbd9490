/*
 * Copies an existing file into the shared Documents collection as a PDF and returns a Uri to the
 * copy. Before Android Q it writes straight into the public Documents directory and returns a file
 * Uri. From Q on it inserts a MediaStore entry with a PDF MIME type and streams the bytes into it.
 * Any exception is printed and swallowed, so the caller gets null when no Uri was assigned.
 */
package com.dalnevia.cmldy.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream

object FileUtil {
    fun saveExistingPdfToExternalStorage(context: Context, sourceFile: File, fileName: String): Uri? {
        var uri: Uri? = null
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val externalStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                if (!externalStorageDir.exists()) {
                    externalStorageDir.mkdirs()
                }
                val destinationFile = File(externalStorageDir, fileName)
                // An existing file with the same name in Documents is replaced.
                sourceFile.copyTo(destinationFile, overwrite = true)
                uri = Uri.fromFile(destinationFile)
                println("PDF 文件已保存到: ${destinationFile.absolutePath}")
            } else {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS)
                }

                val contentResolver = context.contentResolver
                val insertedUri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues)

                // When insert returns null, nothing is written and the result stays null. A null
                // output stream fails the non-null assertion, and the catch turns that into a null
                // result.
                insertedUri?.let { outputUri ->
                    contentResolver.openOutputStream(outputUri).use { outputStream ->
                        FileInputStream(sourceFile).use { inputStream ->
                            inputStream.copyTo(outputStream!!)
                        }
                    }
                    uri = outputUri
                    println("PDF 文件已保存到: $outputUri")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            println("保存 PDF 文件时出错: ${e.message}")
        }
        return uri
    }
}
