/*
 * Modal, centered chooser between ID-card and general scanning that shows a matching guide image
 * and reports the choice on submit. Outside taps and back presses do not close it, so submit is
 * the only way out. Each option tap goes through setScanType, which stores the choice and redraws
 * the image and the selection. Init calls it once so the default ID_CARD is shown on open.
 */
package com.dalnevia.cmldy.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.WindowScanCardGuidBinding
import com.dalnevia.cmldy.ui.scan.enumType.ScanType

import razerdp.basepopup.BasePopupWindow

class ScanCardGuidWindow(
    val context: Context
): BasePopupWindow(context) {

    /**
     * Starts empty. Submit runs it after dismiss, with the selected type.
     */
    var scanTypeCallback: (ScanType) -> Unit = {}

    private val binding: WindowScanCardGuidBinding by lazy {
        WindowScanCardGuidBinding.inflate(LayoutInflater.from(context))
    }

    private var scanType: ScanType = ScanType.ID_CARD


    init {
        popupGravity = Gravity.CENTER

        width=ViewGroup.LayoutParams.MATCH_PARENT
        height=ViewGroup.LayoutParams.WRAP_CONTENT

        setContentView(binding.root)

        setOutSideDismiss(false)
        setBackPressEnable(false)

        initViews()
        setScanType(scanType)
    }

    private fun initViews(){

        binding.general.setOnClickListener { setScanType(ScanType.GENERAL) }
        binding.idCard.setOnClickListener { setScanType(ScanType.ID_CARD) }

        binding.submit.setOnClickListener {
            dismiss()
            scanTypeCallback.invoke(scanType)
        }
    }

    private fun setScanType(scanType: ScanType) {
        this.scanType = scanType

        // Any type other than ID_CARD gets the general guide image.
        val res = if (this.scanType == ScanType.ID_CARD) {
            R.drawable.ic_scan_guide_top_id_card
        } else {
            R.drawable.ic_scan_guide_top_general
        }

        Glide.with(context).load(res).into(binding.guideImg)
        binding.idCard.isSelected = this.scanType == ScanType.ID_CARD
        binding.general.isSelected = this.scanType == ScanType.GENERAL
    }
}
