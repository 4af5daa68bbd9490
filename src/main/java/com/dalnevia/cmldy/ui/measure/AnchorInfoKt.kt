/*
 * Computes the horizontal area enclosed by a list of AR anchors, projecting each anchor pose onto
 * its x and z coordinates.
 */
@file:JvmName("AnchorInfoKt")

package com.dalnevia.cmldy.ui.measure

import com.google.ar.core.Anchor
import kotlin.math.abs

fun calculateArea(anchorList: List<Anchor>): Double {
    // Fewer than three points cannot enclose an area, so the result is 0.0.
    if (anchorList.size < 3) return 0.0
    var area = 0.0
    val size = anchorList.size

    val list = mutableListOf<Vector2>()

    for (anchor in anchorList) {
        list.add(anchor.pose.let { Vector2(it.tx(), it.tz()) })
    }

    for (i in 0 until size) {
        // Shoelace sum, where j wraps to 0 to close the polygon; for a unit square
        // (0,0),(1,0),(1,1),(0,1) the sum is 2, and abs(2)/2 gives an area of 1.0.
        val j: Int = (i + 1) % size
        area += list[i].x * list[j].y - list[j].x * list[i].y
    }
    return abs(area) / 2.0
}
