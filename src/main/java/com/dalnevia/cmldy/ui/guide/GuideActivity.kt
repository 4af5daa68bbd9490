/*
 * Runs a three-page guide in a pager and finishes with RESULT_OK when next is pressed on the last
 * page. initView gathers the pages, gives each a callback that advances one page or ends the
 * activity, and passes them to GuidePagerAdapter. binding must be set before initView runs.
 */
package com.dalnevia.cmldy.ui.guide

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import com.dalnevia.cmldy.databinding.ActivityGuideBinding
import com.dalnevia.cmldy.utils.Utils

class GuideActivity : AppCompatActivity() {

    private var isDragPage = false

    private var isLastPage = false

    private var canJumpPage = true

    lateinit var binding: ActivityGuideBinding

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // After recreation, the fragment manager already holds the restored pages, and the pager
        // shows those instead of new ones. Reusing them makes the callbacks set below reach the
        // pages that are actually displayed.
        val restored = supportFragmentManager.fragments
        val fragmentList = listOf(
            restored.filterIsInstance<GuideOneFragment>().firstOrNull() ?: GuideOneFragment(),
            restored.filterIsInstance<GuideTwoFragment>().firstOrNull() ?: GuideTwoFragment(),
            restored.filterIsInstance<GuideThreeFragment>().firstOrNull() ?: GuideThreeFragment()
        )
        fragmentList.forEach {
            it.toNextPageCallback = {
                val currentPageIndex = binding.guidePages.currentItem
                if (currentPageIndex < fragmentList.lastIndex) {
                    binding.guidePages.setCurrentItem(currentPageIndex + 1, true)

                } else {
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            }
        }
        binding.guidePages.apply {
            adapter = GuidePagerAdapter(fragmentList, supportFragmentManager)
            setOnTouchListener { v, event ->
                return@setOnTouchListener false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityGuideBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
    }


}
