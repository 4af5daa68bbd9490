/*
 * Lists saved search record strings, one per row. Row taps and delete-icon taps go back to the
 * caller through two separate ItemClickLister methods, both keyed by the position captured when
 * the row was bound.
 */
package com.dalnevia.cmldy.adapter

import android.annotation.SuppressLint
import android.app.Activity

import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.bean.RecordBean
import com.dalnevia.cmldy.databinding.AdapterSearchRecordBinding
import com.calsalix.basemvvm.adapter.BaseRecycleAdapter

class SearchRecordAdapter(
    val context: Activity,
    val list: ArrayList<RecordBean.Item>,
    val lister: ItemClickLister
) : BaseRecycleAdapter<RecordBean.Item, AdapterSearchRecordBinding>(context, list) {

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindItem(
        binding: AdapterSearchRecordBinding,
        bean: RecordBean.Item,
        position: Int
    ) {
        binding.apply {
            tvName.text = bean.recordStr
            outCons.setOnClickListener {
                lister.click(position)
            }
            imgDelete.setOnClickListener {
                lister.clickDelete(position)
            }
        }
    }

    /**
     * The adapter only reports positions. Removing the entry from list and refreshing the rows are
     * not done here and fall to whoever implements clickDelete.
     */
    interface ItemClickLister {
        fun click(position: Int)
        fun clickDelete(position: Int)
    }

    override fun getLayoutResId(viewType: Int) = R.layout.adapter_search_record
}
