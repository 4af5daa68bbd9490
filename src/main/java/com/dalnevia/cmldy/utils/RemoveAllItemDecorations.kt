/*
 * Removes every decoration from a RecyclerView, counting down so the remaining indices stay valid.
 */
package com.dalnevia.cmldy.utils

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.removeAllItemDecorations() {
    for (i in itemDecorationCount - 1 downTo 0) {
        removeItemDecorationAt(i)
    }
}
