/*
 * First guide page. It inflates its layout and makes its next button call toNextPageCallback, if
 * the host has set one. The listener is attached in onViewCreated because binding is only assigned
 * in onCreateView.
 */
package com.dalnevia.cmldy.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalnevia.cmldy.databinding.FragmentGuideOneBinding

class GuideOneFragment : GuideFragment() {

    lateinit var binding: FragmentGuideOneBinding

    private fun initView() {
        binding.nextBtn.setOnClickListener { toNextPageCallback?.invoke() }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGuideOneBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
