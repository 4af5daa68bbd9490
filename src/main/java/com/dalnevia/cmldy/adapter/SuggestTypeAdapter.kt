/*
 * Shows type labels as cells of one fixed width, a third of the screen width after padding, and
 * lets the user toggle each cell's selected look by tapping it. The width is computed once in init
 * and then applied to the root layout on every bind.
 */
package com.dalnevia.cmldy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dalnevia.cmldy.R
import com.calsalix.weatherlib.SVUtils

class SuggestTypeAdapter(
    val context: Context,
    val types: MutableList<String>
) : RecyclerView.Adapter<SuggestTypeAdapter.CustomViewHolder>() {

    private var _itemWidth = 0

    init {
        val screenWidth = SVUtils.getScreenWidth(context)
        val paddingWidth = SVUtils.dip2px(context, 20f)
        // Integer division drops any remainder: with a screen width of 1080 and a padding of 60,
        // each item is 340 wide.
        _itemWidth = (screenWidth - paddingWidth) / 3
    }

    override fun getItemCount(): Int {
        return types.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, i: Int) {
        // Assigning layoutParams back after changing width is what makes the view take the new
        // size.
        holder.clContent.apply {
            val params =
                layoutParams as ConstraintLayout.LayoutParams
            params.width = _itemWidth
            layoutParams = params
        }
        holder.tvType.text = types[i]
        // Selection is flipped only on the two views. No field records which types are chosen, and
        // nothing here reports the choice to a caller.
        holder.bgView.setOnClickListener {
            holder.bgView.isSelected = !holder.bgView.isSelected
            holder.tvType.isSelected = !holder.tvType.isSelected
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CustomViewHolder {
        //通过LayoutInflater将布局文件转换成View对象
        val v = LayoutInflater.from(context).inflate(R.layout.listitem_suggest_type, viewGroup, false)
        return CustomViewHolder(v)
    }

    class CustomViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val tvType: TextView = rootView.findViewById(R.id.tv_type)!!
        val clContent: ConstraintLayout = rootView.findViewById(R.id.cl_content)!!
        val bgView: View = rootView.findViewById(R.id.view_bg)!!
    }
}
