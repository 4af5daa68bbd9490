/*
 * Bitmap extensions that scale to a fixed short side, change colour saturation, write a PNG file
 * and produce a URL-encoded Base64 JPEG string. toBase64String builds on compressMatrix, and none
 * of them alters the receiver's pixels.
 */
package com.dalnevia.cmldy.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder

/**
 * Scales uniformly so the shorter side becomes 600 px while keeping the aspect ratio. For example,
 * 1200×1800 gives a factor of 0.5 and a 600×900 result, while a 300 px short side is enlarged by
 * 2; filtering smooths the resampling.
 */
fun Bitmap.compressMatrix(): Bitmap {
    val matrix = Matrix()
    val min = (width).coerceAtMost(height)
    val scaleWH = 600.0 / min
    matrix.setScale(scaleWH.toFloat(), scaleWH.toFloat())
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

fun Bitmap.saturation(value: Float): Bitmap {

    // 基于初始矩阵的饱和度设置
    // 着色过滤器
    // 基于过滤器的Bitmap生成一个新Bitmap，其大小与原始图片相同
    // 利用着色过滤器画新的图画
    // 返回新的图画
    val saturationMatrix = ColorMatrix()
    // A value of 0 gives greyscale, 1 leaves colours unchanged and larger values boost them.
    saturationMatrix.setSaturation(value)
    val filter = ColorMatrixColorFilter(saturationMatrix)
    val paint = Paint()
    paint.colorFilter = filter
    // A bitmap with no known config falls back to ARGB_8888.
    val newBitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    val canvas = Canvas(newBitmap)
    canvas.drawBitmap(this, 0f, 0f, paint)
    return newBitmap
}

/**
 * 保存图片
 */
fun Bitmap.saveToFile(file: File): Boolean {
    var out: FileOutputStream? = null
    try {
        out = FileOutputStream(file)
        // PNG is lossless, so the quality of 100 has no effect; true is returned once the write
        // and flush finish without an IOException.
        compress(Bitmap.CompressFormat.PNG, 100, out)
        out.flush()
        return true
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            out?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return false
}

fun Bitmap.toBase64String(): String? {
    var base64: String? = null
    try {
        val bitmap = compressMatrix()
        val bStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream)
        // NO_WRAP keeps the output on one line. URL-encoding then turns '+', '/' and '=' into
        // percent escapes for use in form or query values, and any exception along the way yields
        // null.
        base64 = Base64.encodeToString(bStream.toByteArray(), Base64.NO_WRAP)
        base64 = base64.replace("data:image/jpg;base64,", "").replace("\r\n", "")
        base64 = URLEncoder.encode(base64, "UTF-8")
    } catch (e: Exception) {
        e.printStackTrace()
        base64 = null
    }
    return base64
}
