/*
 * Centered, full-width popup that asks the user to pick a recognition category and reports the
 * choice through recognizeTypeCallback before closing itself. Outside taps and back presses are
 * disabled, so its buttons are the way out, and each button both reports a type and dismisses.
 */
package com.dalnevia.cmldy.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import com.dalnevia.cmldy.databinding.WindowScanRecognizeGuidBinding
import com.dalnevia.cmldy.ui.scan.enumType.RecognizeType
import razerdp.basepopup.BasePopupWindow

class ScanRecognizeGuidWindow(val popupContext: Context) : BasePopupWindow(popupContext){

    /**
     * Lazy, but inflated during construction because init assigns binding.root as the content
     * view.
     */
    private val binding by lazy { WindowScanRecognizeGuidBinding.inflate(LayoutInflater.from(popupContext)) }

    /**
     * Read at click time, not when the listeners are attached, so it can be assigned after
     * construction; it defaults to a no-op.
     */
    var recognizeTypeCallback: (RecognizeType) -> Unit = {}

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
        // Closing reports GENERAL, like the first option, so the caller gets a type whenever one
        // of these buttons closes the popup.
        binding.close.setOnClickListener {
            recognizeTypeCallback.invoke(RecognizeType.GENERAL)
            dismiss()
        }
        binding.recognize1.setOnClickListener {
            recognizeTypeCallback.invoke(RecognizeType.GENERAL)
            dismiss()
        }

        binding.recognize2.setOnClickListener {
            recognizeTypeCallback.invoke(RecognizeType.PLANT)
            dismiss()
        }

        binding.recognize3.setOnClickListener {
            recognizeTypeCallback.invoke(RecognizeType.INGREDIENT)
            dismiss()
        }

        binding.recognize4.setOnClickListener {
            recognizeTypeCallback.invoke(RecognizeType.ANIMAL)
            dismiss()
        }

        binding.recognize5.setOnClickListener {
            recognizeTypeCallback.invoke(RecognizeType.DISH)
            dismiss()
        }

    }


}
