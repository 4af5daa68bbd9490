/*
 * Defines the scan menu entries, each pairing a scan type with a drawable icon and a label. The
 * entries sit in four fixed group lists, and a lookup finds an entry for a given type by searching
 * those groups.
 */
package com.dalnevia.cmldy.ui.scan.model

import androidx.annotation.DrawableRes

import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.ui.scan.enumType.ScanType

data class ScanOption(val scanType: ScanType, @DrawableRes val res: Int, val name: String) {
    companion object {
        val groupAllScanOptions: List<ScanOption> = listOf(
            ScanOption(ScanType.BOOK, R.drawable.ic_option_scan_book, "扫描书籍"),
            ScanOption(ScanType.ID_CARD, R.drawable.ic_option_scan_card, "扫描证件"),
            ScanOption(ScanType.FILE, R.drawable.ic_option_scan_file, "扫描文件"),
        )

        val groupExtraScanOptions: List<ScanOption> = listOf(
            ScanOption(ScanType.TEXT, R.drawable.ic_option_scan_extra_text, "提取文字"),
        )

        val groupTransScanOptions: List<ScanOption> = listOf(
            ScanOption(ScanType.TRANS, R.drawable.ic_option, "英文翻译"),
        )

        val groupRecognizeScanOptions: List<ScanOption> = listOf(
            ScanOption(ScanType.RECOGNIZE, R.drawable.ic_option, "拍照识物"),
        )

        /**
         * 根据scanType获取ScanOption
         */
        fun getScanOptionByScanType(scanType: ScanType): ScanOption? {
            // The groups are joined in recognize, translate, extract, then all order, so a type
            // listed in several groups resolves to its first occurrence. This list is rebuilt on
            // every call.
            val allScanOptions = mutableListOf<ScanOption>().apply {
                addAll(groupRecognizeScanOptions)
                addAll(groupTransScanOptions)
                addAll(groupExtraScanOptions)
                addAll(groupAllScanOptions)
            }
            for (option in allScanOptions) {
                if (option.scanType == scanType) {
                    return option
                }
            }
            // Reached only when none of the four groups holds the requested type.
            return null
        }
    }
}
