/*
 * Calibration screen where the user picks a reference object and then adjusts a scale in an
 * embedded CalibrationFragment. A fresh fragment is added to the fragment_calibration container on
 * every onResume and removed on every onPause. Each icon makes the container visible and passes a
 * type code to the fragment. The fragment hides the container again through backCallback.
 */
package com.dalnevia.cmldy.ui.measure

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.ActivityCalibrationBinding
import com.dalnevia.cmldy.utils.SharePreferenceUtils

// 校准页
class CalibrationActivity : AppCompatActivity() {

    /**
     * Null until the first onResume, then replaced on each resume.
     */
    private var calibrationFragment: CalibrationFragment? = null

    /**
     * Codes 1, 2 and 3 (card, ruler, coin) must match the branches in CalibrationFragment.setType.
     * That method writes to the fragment's binding, so the fragment's view must already exist when
     * an icon is tapped.
     */
    private fun initView() {

        binding.ivBankCard.setOnClickListener {
            binding.fragmentCalibration.visibility = View.VISIBLE
            calibrationFragment?.setType(1)
        }

        binding.ivStraightRule.setOnClickListener {
            binding.fragmentCalibration.visibility = View.VISIBLE
            calibrationFragment?.setType(2)
        }

        binding.ivCoin.setOnClickListener {
            binding.fragmentCalibration.visibility = View.VISIBLE
            calibrationFragment?.setType(3)
        }
    }

    lateinit var binding: ActivityCalibrationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws the layout behind a transparent status bar.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        binding = ActivityCalibrationBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
    }

    @SuppressLint("CommitTransaction")
    override fun onPause() {
        // Pairs with the add in onResume so that fragments do not pile up in the container across
        // pause and resume cycles.
        calibrationFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }

        super.onPause()
    }


    @SuppressLint("CommitTransaction")
    override fun onResume() {
        super.onResume()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Reset stores a scale of 1f and leaves the screen.
        binding.reset.setOnClickListener {
            SharePreferenceUtils.saveCalibrationScale(this,1f)
            onBackPressed()
        }
        calibrationFragment = CalibrationFragment().apply {
            // Only hides the container, so the same fragment instance serves later icon taps until
            // the next pause.
            backCallback = {
                this@CalibrationActivity.binding.fragmentCalibration.visibility = View.INVISIBLE
            }
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_calibration, calibrationFragment!!).commit()
        initView()

    }
}
