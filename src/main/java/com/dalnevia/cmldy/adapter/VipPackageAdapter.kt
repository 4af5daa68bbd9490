/*
 * Lists membership packages with current price, struck-through original price, saving and discount
 * tag, and keeps one package highlighted. refreshData replaces the data, selects the first entry
 * and reports it through memberCallback. A tap on a row also selects and reports that row.
 * Selection changes are sent as partial updates carrying ITEM_SELECT_CODE, so the payload overload
 * only flips the background state instead of rebinding the row.
 */
package com.dalnevia.cmldy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.ListitemVipPackageBinding
import com.calsalix.lib_trackz.bean.MemberBean

import java.text.DecimalFormat

class VipPackageAdapter(val context: Context) :
    RecyclerView.Adapter<VipPackageAdapter.CustomViewHolder>() {
    /**
     * Index of the highlighted row; setCurrentSelectedIndex treats -1 as no selection.
     */
    private var currentSelectedIndex = 0
    var memberCallback: ((memberBean: MemberBean) -> Unit)? = null
    private val memberBeans = mutableListOf<MemberBean>()
    private val df = DecimalFormat("0.##")

    /**
     * Notifies the old index before replacing it and the new one after, so both rows redraw their
     * background. The Int payload is what the payload bind checks for.
     */
    private fun setCurrentSelectedIndex(currentSelectedIndex: Int) {
        if (this.currentSelectedIndex != -1) {
            notifyItemChanged(this.currentSelectedIndex, ITEM_SELECT_CODE)
        }
        this.currentSelectedIndex = currentSelectedIndex
        if (this.currentSelectedIndex != -1) {
            notifyItemChanged(this.currentSelectedIndex, ITEM_SELECT_CODE)
        }
    }

    override fun getItemCount(): Int {
        return memberBeans.size
    }

    fun refreshData(list: MutableList<MemberBean>) {
        memberBeans.clear()
        memberBeans.addAll(list)
        notifyDataSetChanged()
        setCurrentSelectedIndex(0)
        // getOrNull skips the callback when the new list is empty.
        memberBeans.getOrNull(currentSelectedIndex)?.let { memberCallback?.invoke(it) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CustomViewHolder {
        val binding = DataBindingUtil.inflate<ListitemVipPackageBinding>(
            LayoutInflater.from(context),
            R.layout.listitem_vip_package,
            viewGroup,
            false
        )
        return CustomViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CustomViewHolder, i: Int) {
        val memberBean = memberBeans[i]
        val binding = holder.binding
        binding.bg.isSelected = i == currentSelectedIndex
        // Prices are kept in hundredths. For example, originalPrice 9900 and todayPrice 4900 give
        // an origin string of 99, a price of ￥49.0 and a saving of 50.0. The tag is 49/99*10,
        // about 4.949, shown as 4.9.
        val stringOriginPrice = df.format(memberBean.originalPrice / 100.0)
        memberBean.todayPrice.div(100.0).let { floatPrice ->
            binding.tvPrice.text = "￥" + DecimalFormat("#0.0").format(floatPrice)
            binding.tvOriginPrice.text = "原价：￥$stringOriginPrice"
            binding.tvSave.text = "￥立省" + (stringOriginPrice.toFloat() - floatPrice.toFloat())
            binding.tvName.text = memberBean.memberName
            binding.tvTag.text = "限时" + DecimalFormat("#0.0").format(floatPrice.toFloat() / stringOriginPrice.toFloat() * 10) + '折'
        }
        binding.tvOriginPrice.paintFlags = binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.itemView.setOnClickListener {
            setCurrentSelectedIndex(i)
            memberCallback?.invoke(memberBean)
        }
    }

    override fun onBindViewHolder(holder: CustomViewHolder, i: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, which the base call routes to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, i, payloads)
        } else {
            if (payloads[0] is Int) {
                holder.binding.bg.isSelected = currentSelectedIndex == i
            }
        }
    }

    class CustomViewHolder(val binding: ListitemVipPackageBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val ITEM_SELECT_CODE = 200
    }
}
