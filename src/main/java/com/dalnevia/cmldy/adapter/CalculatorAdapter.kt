/*
 * Shows calculator keys as images, each taken from an OperationNumBean's resourceId, and reports
 * taps through onClickAction. setNewData replaces the stored beans, and each click looks up its
 * bean by position at the moment of the tap.
 */
package com.dalnevia.cmldy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.bean.OperationNumBean
import com.dalnevia.cmldy.databinding.ItemCalculatorBinding

class CalculatorAdapter(val context: Context) : RecyclerView.Adapter<CalculatorAdapter.CalculatorViewHolder>() {

    //数据
    private var datas: MutableList<OperationNumBean> = mutableListOf()

    /**
     * Copies the given beans into the adapter's own list, then notifies rows 0 through the new
     * size minus one as changed.
     */
    fun setNewData(operationNumBeans: List<OperationNumBean>) {
        this.datas.clear()
        this.datas.addAll(operationNumBeans)
        notifyItemRangeChanged(0, this.datas.size)
    }

    /**
     * While this is null, taps do nothing; each click reads the current value, so it can be set
     * before or after rows are bound.
     */
    var onClickAction: ((OperationNumBean) -> Unit)? = null

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: CalculatorViewHolder, position: Int) {
        //item数据
        holder.imgRes.setImageResource(datas[position].resourceId)

        //点击事件
        holder.imgRes.setOnClickListener {
            // The bean is read when the tap happens, not at bind time, so it is whatever bean sits
            // at this position then.
            onClickAction?.invoke(datas[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalculatorViewHolder {
        // Passing the parent with attachToRoot false applies the item layout's XML params without
        // adding the view, which RecyclerView attaches itself.
        val binding = ItemCalculatorBinding.inflate(LayoutInflater.from(context), parent, false)

        return CalculatorViewHolder(binding)
    }

    class CalculatorViewHolder(val binding: ItemCalculatorBinding) : RecyclerView.ViewHolder(binding.root) {

        val imgRes: ImageView = binding.imgRes

    }
}
