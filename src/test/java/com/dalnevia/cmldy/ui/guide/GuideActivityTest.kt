package com.dalnevia.cmldy.ui.guide

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dalnevia.cmldy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    @Test
    fun nextGoesThroughTheThreePagesThenEndsTheGuide() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pages = guide.requireViewById<ViewPager>(R.id.guide_pages)
        for (page in 0..2) {
            ShadowLooper.idleMainLooper()
            assertEquals(page, pages.currentItem)
            guide.supportFragmentManager.fragments.first { it.isResumed }.requireView().requireViewById<View>(R.id.next_btn).performClick()
        }
        assertTrue(guide.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(guide).resultCode)
    }
}
