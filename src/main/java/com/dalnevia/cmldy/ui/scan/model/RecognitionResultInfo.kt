/*
 * Open, Serializable holder for one recognition's name, desc, path, collect flag and score.
 */
package com.dalnevia.cmldy.ui.scan.model

import java.io.Serializable

open class RecognitionResultInfo : Serializable {
    var name: String? = null
    var desc: String? = null
    var path: String? = null
    var isCollect: Boolean = false
    var score: Double = 0.0
}
