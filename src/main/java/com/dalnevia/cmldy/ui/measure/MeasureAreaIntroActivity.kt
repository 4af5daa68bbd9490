/*
 * Introductory screen for area measurement that applies the shared bar style, inflates its layout
 * and returns on the back button.
 */
package com.dalnevia.cmldy.ui.measure

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalnevia.cmldy.databinding.ActivityMeasureAreaIntroBinding
import com.dalnevia.cmldy.utils.Utils

//测量面积介绍
class MeasureAreaIntroActivity:AppCompatActivity() {

    lateinit var binding: ActivityMeasureAreaIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContentView so that the window style is in place when the layout is
        // attached.
        Utils.setActivityBarStyle(this)
        binding = ActivityMeasureAreaIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Returns through the normal back handling rather than closing the screen directly.
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }
}
