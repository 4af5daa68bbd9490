/*
 * Shows location search results as rows of title and address, filled in through the base adapter's
 * onBindItem and layout hook. Taps go back to the caller's ItemClickLister with the row position
 * and a flag saying which part of the row was tapped.
 */
package com.dalnevia.cmldy.adapter

import android.annotation.SuppressLint
import android.app.Activity

import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.AdapterSearchBinding
import com.calsalix.basemvvm.adapter.BaseRecycleAdapter
import com.tencent.lbssearch.`object`.result.SearchResultObject

class SearchAdapter(
    val context: Activity,
    val list: ArrayList<SearchResultObject.SearchResultData>,
    val lister: ItemClickLister
) : BaseRecycleAdapter<SearchResultObject.SearchResultData, AdapterSearchBinding>(context, list) {

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindItem(binding: AdapterSearchBinding, bean: SearchResultObject.SearchResultData, position: Int) {
        binding.apply {
            tvName.text = bean.title
            tvAddress.text = bean.address
            // A tap on the left area reports isMap true and a tap on tvRoute reports false, so one
            // callback serves both actions, keyed by the position captured when the row was bound.
            leftView.setOnClickListener {
                lister.click(position, true)
            }
            tvRoute.setOnClickListener {
                lister.click(position, false)
            }
        }
    }

    interface ItemClickLister {
        fun click(position: Int, isMap: Boolean)
    }

    override fun getLayoutResId(viewType: Int) = R.layout.adapter_search
}
