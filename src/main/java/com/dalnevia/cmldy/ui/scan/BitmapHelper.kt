/*
 * Holds process-wide bitmap lists for each scan type and loads page images from a directory in
 * page order. The lists are shared mutable state: getBitmaps hands out the live list for a
 * ScanType, and clearAll empties all five at once. getSortedBitmapsFromDirectory relies on
 * getSortedFiles for ordering, then decodes each file and keeps only those that decode.
 */
package com.dalnevia.cmldy.ui.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dalnevia.cmldy.ui.scan.enumType.ScanType
import java.io.File

object BitmapHelper {
    /**
     * Also serves as the fallback list for any ScanType that getBitmaps does not match explicitly.
     */
    val fileBitmaps = mutableListOf<Bitmap>()
    val bookBitmaps = mutableListOf<Bitmap>()
    val recognizeBitmaps = mutableListOf<Bitmap>()
    val extraBitmaps = mutableListOf<Bitmap>()
    val transBitmaps = mutableListOf<Bitmap>()

    fun clearAll(){
        fileBitmaps.clear()
        bookBitmaps.clear()
        recognizeBitmaps.clear()
        extraBitmaps.clear()
        transBitmaps.clear()
    }

    /**
     * Returns the same list object every time, so anything a caller adds or clears is seen by
     * every other caller using that scan type.
     */
    fun getBitmaps(scanType: ScanType) = when(scanType){
        ScanType.BOOK -> bookBitmaps
        ScanType.TEXT -> extraBitmaps
        ScanType.TRANS -> transBitmaps
        ScanType.RECOGNIZE -> recognizeBitmaps
        else -> fileBitmaps
    }

    /**
     * ID_CARD, GENERAL and FILE share one prefix, and any unmatched type falls back to the default
     * prefix.
     */
    fun getPreName(scanType: ScanType) = when(scanType){
        ScanType.ID_CARD,ScanType.GENERAL,ScanType.FILE -> "扫描证件"
        ScanType.BOOK -> "扫描书籍"
        ScanType.TEXT -> "文字识别"
        ScanType.TRANS -> "英文翻译"
        else -> "扫描文件"
    }

    /**
     * Files that decode to null or throw are logged and skipped, so the result can be shorter than
     * the file list. For example, with 0.jpg, a corrupt 1.jpg and 2.jpg, it returns two bitmaps
     * and indices no longer match file names.
     */
    fun getSortedBitmapsFromDirectory(directoryPath: String): MutableList<Bitmap> {
        val files = getSortedFiles(directoryPath)
        val bitmapList = mutableListOf<Bitmap>()

        // 读取文件名并加载位图
        files.forEach { file ->
            try {
                val bitmap = BitmapFactory.decodeFile(file.absolutePath) // 根据文件路径加载位图
                if (bitmap != null) {
                    bitmapList.add(bitmap)
                } else {
                    println("Failed to decode file: ${file.absolutePath}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                println("Error decoding file: ${file.absolutePath}")
            }
        }

        return bitmapList
    }

    fun getSortedFiles(directoryPath: String): List<File> {
        val directory = File(directoryPath)

        // A missing path or a plain file yields an empty list instead of an error.
        if (!directory.exists() || !directory.isDirectory) {
            return emptyList<File>()
        }
        // Shorter names first, then by name, so unpadded page numbers keep their order ("2.jpg"
        // before "10.jpg"); listFiles() returning null yields an empty list.
        return directory.listFiles()?.filter { it.isFile }?.sortedWith(compareBy({ it.name.length }, { it.name })) ?: emptyList()
    }
}
