package com.dalnevia.cmldy.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.dalnevia.cmldy.databinding.ActivityAppGuideBinding
import com.dalnevia.cmldy.fragment.GuideVipFragment
import com.dalnevia.cmldy.utils.Utils

/**
 * The VIP offer that follows the first-run guide; the fragment opens MainActivity and finishes this
 * screen when it is closed.
 */
class AppGuideActivity : AppCompatActivity() {

    lateinit var binding: ActivityAppGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityAppGuideBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Only on a fresh start: after recreation the fragment manager restores GuideVipFragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(binding.flContent.id, GuideVipFragment()).commit()
        }
    }
}
