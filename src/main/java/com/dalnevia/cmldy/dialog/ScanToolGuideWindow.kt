/*
 * Centered, full-width guide popup that shows a drawable image, a title and a tip given at
 * construction. Both of its buttons only dismiss it, and outside taps and back presses are
 * ignored.
 */
package com.dalnevia.cmldy.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import androidx.annotation.DrawableRes
import com.dalnevia.cmldy.databinding.WindowScanToolGuidBinding
import com.bumptech.glide.Glide
import razerdp.basepopup.BasePopupWindow

class ScanToolGuideWindow(val popupContext: Context,  @DrawableRes val res: Int, val title: String,
                          val tip: String) : BasePopupWindow(popupContext){

    private val binding by lazy { WindowScanToolGuidBinding.inflate(LayoutInflater.from(popupContext)) }

    var confirmCallBack: () -> Unit = {}

    init {
        popupGravity = Gravity.CENTER
        width = LayoutParams.MATCH_PARENT
        height = LayoutParams.WRAP_CONTENT
        contentView = binding.root
        setOutSideDismiss(false)
        setBackPressEnable(false)

        initViews()
    }


    private fun initViews(){
        // Glide loads the drawable resource id into the image view, and the texts are set only
        // here, so the content stays fixed for the popup's lifetime.
        Glide.with(popupContext).load(res).into(binding.guideImg)
        binding.title.text = title
        binding.tip.text = tip

        binding.close.setOnClickListener {
            dismiss()
        }
        binding.confirm.setOnClickListener {
            dismiss()
        }

    }


}
