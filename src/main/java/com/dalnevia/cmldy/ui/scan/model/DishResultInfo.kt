/*
 * Extends RecognitionResultInfo with an optional calorie value, null until set.
 */
package com.dalnevia.cmldy.ui.scan.model

class DishResultInfo : RecognitionResultInfo() {

    /**
     * 卡路里
     */
    var calorie: String? = null

}
