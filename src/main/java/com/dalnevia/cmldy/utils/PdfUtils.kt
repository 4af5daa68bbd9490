/*
 * Builds a multi-page PDF with one centered A4 page per bitmap and saves it under the app's
 * external pdfs folder. The folder is created once, when the object is first used. Each bitmap is
 * scaled to fit the page, drawn on its own page, and the whole document is written to a single
 * file.
 */
package com.dalnevia.cmldy.utils

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import com.dalnevia.cmldy.MyApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object PdfUtils {

    /**
     * Initialised when the object is first accessed. Missing folders are created at that point, so
     * later writes can assume the directory exists.
     */
    private val pdfDir =
        "${MyApplication.getContext().getExternalFilesDir(null)}/pdfs/".also { folderPath ->
            val parentDirectory = File(folderPath)
            if (!parentDirectory.exists()) {
                parentDirectory.mkdirs()
            }
        }

    private fun scaleBitmap(originalBitmap: Bitmap, targetWidth: Int): Bitmap {
        val aspectRatio = originalBitmap.height.toFloat() / originalBitmap.width
        val newWidth = if (originalBitmap.width <= targetWidth) originalBitmap.width else targetWidth
        val newHeight = (newWidth * aspectRatio).toInt()
        return Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true)
    }

    fun createPdfFromBitmaps(
        bitmaps: List<Bitmap>,
        fileName: String
    ): File {
        val pdfDocument = PdfDocument()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // The smaller of the two ratios makes the image fit inside the page while keeping its
        // aspect ratio. For example, a 1190x842 bitmap gives min(0.5, 1.0) = 0.5, so it is drawn
        // at 595x421 with yPos = (842 - 421) / 2 = 210.
        bitmaps.forEachIndexed { index, bitmap ->
            val scale = minOf(
                A4_WIDTH / bitmap.width.toFloat(),
                A4_HEIGHT / bitmap.height.toFloat()
            )

            val scaledWidth = (bitmap.width * scale).toInt()
            val scaledHeight = (bitmap.height * scale).toInt()

            val xPos = (A4_WIDTH - scaledWidth) / 2
            val yPos = (A4_HEIGHT - scaledHeight) / 2

            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)

            // Page numbers start at 1, so the first bitmap becomes page 1.
            val pageInfo = PdfDocument.PageInfo.Builder(A4_WIDTH, A4_HEIGHT, index + 1).create()
            val page = pdfDocument.startPage(pageInfo)
            page.canvas.drawBitmap(
                scaledBitmap,
                xPos.toFloat(),
                yPos.toFloat(),
                paint
            )
            pdfDocument.finishPage(page)
        }

        val file = File(pdfDir, fileName)
        var fos: FileOutputStream? = null
        // An IOException is only printed. The File is returned either way, so the return value
        // alone does not show whether writing succeeded.
        try {
            fos = FileOutputStream(file)
            pdfDocument.writeTo(fos)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The document is closed in finally, so its pages are released even when opening or
            // writing the stream throws.
            pdfDocument.close()
            fos?.apply {
                try {
                    close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return file
    }

    /**
     * A4 size in PostScript points (1/72 inch), which is the unit PdfDocument page sizes use.
     */
    private const val A4_WIDTH = 595
    private const val A4_HEIGHT = 842
}
