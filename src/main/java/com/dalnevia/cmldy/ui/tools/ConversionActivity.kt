/*
 * Implements a unit converter for one type of ConversionUtils. The title and starting units come
 * from the type's entry in initPairDatas. Each unit button opens ConversionWindow, which writes
 * its side and re-runs convert. Every text change re-runs convert too. So convert is the single
 * place where the unit names and the result are redrawn.
 */
package com.dalnevia.cmldy.ui.tools

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import com.dalnevia.cmldy.bean.ConversionBean
import com.dalnevia.cmldy.databinding.ActivityConversionBinding
import com.dalnevia.cmldy.dialog.ConversionWindow
import com.dalnevia.cmldy.utils.ConversionUtils
import com.dalnevia.cmldy.utils.Utils
import java.math.BigDecimal
import java.math.MathContext

/**
 * 单位换算页 for one type of ConversionUtils: a value in the "from" unit is shown in the "to"
 * unit; each unit is picked with ConversionWindow.
 */
class ConversionActivity : AppCompatActivity() {

    companion object {
        fun startSelf(context: Context, type: Int) {
            context.startActivity(Intent(context, ConversionActivity::class.java).putExtra("type", type))
        }
    }

    private lateinit var binding: ActivityConversionBinding
    private lateinit var from: ConversionBean
    private lateinit var to: ConversionBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityConversionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no extra the page falls back to area; a type missing from initPairDatas throws on
        // the !!.
        val type = intent.getIntExtra("type", ConversionUtils.TYPE_OF_AREA)
        val (title, defaultFrom, defaultTo) = ConversionUtils.initPairDatas[type]!!
        binding.tvTitle.text = title
        from = defaultFrom
        to = defaultTo
        binding.imgBack.setOnClickListener { finish() }
        // The lambda picks which side the window writes; the other side stays as it was.
        binding.tvFrom.setOnClickListener { pick(type) { from = it } }
        binding.tvTo.setOnClickListener { pick(type) { to = it } }
        binding.etValue.doAfterTextChanged { convert() }
        convert()
    }

    private fun pick(type: Int, picked: (ConversionBean) -> Unit) {
        ConversionWindow(this, type).apply {
            onSelectedAction = {
                picked(it)
                convert()
            }
        }.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    /** x · from.rate / to.rate, to ten significant digits. */
    private fun convert() {
        binding.tvFrom.text = from.beanName
        binding.tvTo.text = to.beanName
        // Empty or unparsable input, e.g. "" or ".", gives null and clears the result.
        val value = binding.etValue.text.toString().toDoubleOrNull()
        binding.tvResult.text = if (value == null) "" else
            BigDecimal(value * from.rate / to.rate).round(MathContext(10)).stripTrailingZeros().toPlainString()
    }
}
