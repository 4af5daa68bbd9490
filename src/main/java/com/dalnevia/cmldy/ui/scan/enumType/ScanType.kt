package com.dalnevia.cmldy.ui.scan.enumType

/**
 * Scan modes; BitmapHelper keys its stored bitmaps and name prefixes by these values.
 */
enum class ScanType {

    /**
     * 身份证识别
     */
    ID_CARD,

    /**
     * 通用识别
     */
    GENERAL,

    /**
     * 图书识别
     */
    BOOK,

    /**
     * 文档识别
     */
    FILE,

    /**
     * 文字识别
     */
    TEXT,

    /**
     * 表格识别
     */
    TABLE,

    /**
     * 翻译
     */
    TRANS,

    /**
     * 智能识别
     */
    RECOGNIZE

}
