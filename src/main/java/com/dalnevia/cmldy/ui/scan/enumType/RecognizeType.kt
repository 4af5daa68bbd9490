package com.dalnevia.cmldy.ui.scan.enumType

/**
 * Kinds of object recognition, separate from ScanType.
 */
enum class RecognizeType {

    /**
     * 通用物体
     */
    GENERAL,

    /**
     * 植物
     */
    PLANT,

    /**
     * 食材
     */
    INGREDIENT,

    /**
     * 动物
     */
    ANIMAL,

    /**
     * 菜品
     */
    DISH

}
