/*
 * Implements the Tools tab. Each tool cell starts its activity: the scanners, the rulers, AR
 * measuring, the calculator, and ConversionActivity with one ConversionUtils type per cell. The
 * farming notes are a child FragmentMap added once into farmingContainer. The binding is created
 * in onCreateView and wired in onViewCreated, so clicks only work after the view exists.
 */
package com.dalnevia.cmldy.ui.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalnevia.cmldy.databinding.FragmentToolBinding
import com.dalnevia.cmldy.ui.farming.FarmingFragment
import com.dalnevia.cmldy.ui.measure.ARMeasureActivity
import com.dalnevia.cmldy.ui.measure.ProtractorRuleActivity
import com.dalnevia.cmldy.ui.measure.StraightRuleActivity
import com.dalnevia.cmldy.ui.scan.ScanAllActivity
import com.dalnevia.cmldy.ui.scan.ScanBookActivity
import com.dalnevia.cmldy.ui.scan.ScanExtraActivity
import com.dalnevia.cmldy.ui.scan.ScanFileActivity
import com.dalnevia.cmldy.ui.scan.ScanIdCardActivity
import com.dalnevia.cmldy.ui.scan.ScanTransActivity
import com.dalnevia.cmldy.utils.ConversionUtils

/**
 * The Tools tab: starts the scanning and measuring tools and hosts the farming notes.
 */
class ToolFragment : Fragment() {

    lateinit var binding: FragmentToolBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentToolBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken once, when the view is created, and shared by every click below.
        val context = requireContext()
        binding.toolScanAll.setOnClickListener { ScanAllActivity.launcher(context) }
        binding.toolScanFile.setOnClickListener { ScanFileActivity.launcher(context) }
        binding.toolScanBook.setOnClickListener { ScanBookActivity.launcher(context) }
        binding.toolScanIdCard.setOnClickListener { ScanIdCardActivity.launcher(context) }
        binding.toolScanExtra.setOnClickListener { ScanExtraActivity.launcher(context) }
        binding.toolScanTrans.setOnClickListener { ScanTransActivity.launcher(context) }
        binding.toolRuler.setOnClickListener { StraightRuleActivity.launcher(context) }
        binding.toolProtractor.setOnClickListener { ProtractorRuleActivity.launcher(context) }
        binding.toolArMeasure.setOnClickListener { ARMeasureActivity.launcher(context) }
        // CalculatorActivityK needs no import, as it is named in this package.
        binding.toolCalculator.setOnClickListener { CalculatorActivityK.startSelf(context) }
        // Each conversion cell differs only in the type, which ConversionActivity looks up in
        // ConversionUtils.initPairDatas.
        binding.toolConversionArea.setOnClickListener { ConversionActivity.startSelf(context, ConversionUtils.TYPE_OF_AREA) }
        binding.toolConversionVolume.setOnClickListener { ConversionActivity.startSelf(context, ConversionUtils.TYPE_OF_VOLUME) }
        binding.toolConversionWeight.setOnClickListener { ConversionActivity.startSelf(context, ConversionUtils.TYPE_OF_WEIGHT) }
        binding.toolConversionSpeed.setOnClickListener { ConversionActivity.startSelf(context, ConversionUtils.TYPE_OF_SPEED) }
        binding.toolConversionCurrency.setOnClickListener { ConversionActivity.startSelf(context, ConversionUtils.TYPE_OF_CURRENCY) }
        // After recreation the child fragment manager restores FarmingFragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(binding.farmingContainer.id, FarmingFragment()).commit()
        }
    }
}
