/*
 * Shows a full-width popup with a grid of the conversion entries stored for one type. Choosing an
 * entry closes the popup and passes that entry to onSelectedAction.
 */
package com.dalnevia.cmldy.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.dalnevia.cmldy.adapter.ConversionAdapter
import com.dalnevia.cmldy.bean.ConversionBean
import com.dalnevia.cmldy.databinding.WindowConversionBinding
import com.dalnevia.cmldy.utils.ConversionUtils

class ConversionWindow(val context: Context, val type: Int) : PopupWindow() {

    var onSelectedAction: ((ConversionBean) -> Unit)? = null
    init {
        val binding = WindowConversionBinding.inflate(LayoutInflater.from(context), null, false)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Throws if ConversionUtils has no entry for this type.
        val dataList = ConversionUtils.dataMaps[type]!!
        // Type 2 uses three columns; every other type uses two.
        val dependence = if (type == 2) 3 else 2
        binding.rvList.adapter = ConversionAdapter(context, type, dataList).apply {
            onSelectedAction = {
                this@ConversionWindow.dismiss()
                this@ConversionWindow.onSelectedAction?.invoke(it)
            }
        }
        binding.rvList.layoutManager = GridLayoutManager(context, dependence)
        // Being focusable and touchable outside lets a tap outside the popup or a back press close
        // it.
        isFocusable = true
        isOutsideTouchable = true
        contentView = binding.root

    }
}
