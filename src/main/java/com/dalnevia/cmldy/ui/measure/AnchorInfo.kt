/*
 * Holds the label text, AR anchor, length and scene node for one point.
 */
package com.dalnevia.cmldy.ui.measure

import com.google.ar.core.Anchor
import com.google.ar.sceneform.Node

data class AnchorInfo(
    var dataText: String,
    var anchor: Anchor,
    var length: Double,
    var node: Node
)
