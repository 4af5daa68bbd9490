/*
 * Copies an image or video file into the device's shared gallery, under DCIM or Movies plus a
 * caller-given sub-folder, and reports the resulting Uri through an optional callback. Both
 * methods follow the same flow. From Android Q they insert a MediaStore row marked pending, stream
 * the file into it and then clear the pending flag. Below Q they copy the file into the public
 * directory and ask the media scanner to index it. The MIME type comes from the file extension,
 * with a per-method default when the extension is unknown.
 */
package com.dalnevia.cmldy.utils

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Locale

object GalleryUtils {
    /**
     * Lowercasing first lets an upper-case extension such as JPG resolve like jpg; an unknown
     * extension yields null.
     */
    private fun getMimeType(extension: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))

    fun saveImageToGallery(
        context: Context,
        folderPath: String,
        file: File,
        fileName: String? = null,
        onCompleted: ((uri: Uri?) -> Unit)? = null
    ) {
        val mimeType = getMimeType(file.extension) ?: "image/jpeg"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                // With no fileName, the display name drops the extension here, while the pre-Q
                // branch keeps the full file name, so the two paths name the copy differently.
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName ?: file.nameWithoutExtension)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + folderPath)
                // IS_PENDING 1 keeps the new entry hidden from other apps until its bytes are
                // written; the update below sets it back to 0 to publish it.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            val collection =
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

            val uri = context.contentResolver.insert(collection, values)

            uri?.let {
                context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                    FileInputStream(file).use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }

                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)
            }

            // Called synchronously on the caller's thread, with null when the insert failed.
            onCompleted?.invoke(uri)
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            ).toString() + File.separator + folderPath
            val destinationFile = File(dir, fileName ?: file.name)
            val directory = File(dir)
            if (!directory.exists()) {
                // mkdir creates only the last path level, so for a nested folderPath the
                // intermediate directories must already exist.
                directory.mkdir()
            }
            file.copyTo(destinationFile, overwrite = true)

            // Here the callback fires later, from the scanner's completion callback, rather than
            // before this method returns.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(destinationFile.absolutePath),
                arrayOf(mimeType),
            ) { _, uri ->
                onCompleted?.invoke(uri)
            }
        }
    }

    @Throws(FileNotFoundException::class)
    fun saveVideoToGallery(
        context: Context,
        folderPath: String,
        file: File,
        fileName: String? = null,
        onCompleted: ((uri: Uri?) -> Unit)? = null
    ) {
        // Same flow as saveImageToGallery, with Movies in place of DCIM and video/mp4 as the
        // fallback type.
        val mimeType = getMimeType(file.extension) ?: "video/mp4"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Video.VideoColumns.DISPLAY_NAME, fileName ?: file.nameWithoutExtension)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + folderPath)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            val collection =
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

            val uri = context.contentResolver.insert(collection, values)

            uri?.let {
                context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                    FileInputStream(file).use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }

                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)
            }

            onCompleted?.invoke(uri)
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES
            ).toString() + File.separator + folderPath
            val destinationFile = File(dir, fileName ?: file.name)
            val directory = File(dir)
            if (!directory.exists()) {
                directory.mkdir()
            }
            file.copyTo(destinationFile, overwrite = true)

            MediaScannerConnection.scanFile(
                context,
                arrayOf(destinationFile.absolutePath),
                arrayOf(mimeType),
            ) { _, uri ->
                onCompleted?.invoke(uri)
            }
        }
    }
}
