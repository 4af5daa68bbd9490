/*
 * Gives the guide fragments to the pager by position; only the visible page is resumed.
 */
package com.dalnevia.cmldy.ui.guide

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class GuidePagerAdapter(private val fragmentList: List<GuideFragment>, fragmentManager: FragmentManager):
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = fragmentList.size

    override fun getItem(position: Int) = fragmentList[position]

}
