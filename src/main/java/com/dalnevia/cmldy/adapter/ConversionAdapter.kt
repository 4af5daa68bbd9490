/*
 * Lists ConversionBean choices by name and reports the tapped one through onSelectedAction. The
 * constructor's type changes the layout: type 5 also shows each bean's icon, and type 2 gives each
 * item 4dp start and end margins when it is created. The data list is fixed at construction, and
 * the adapter has no method to replace it.
 */
package com.dalnevia.cmldy.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.bean.ConversionBean
import com.dalnevia.cmldy.databinding.ItemWindowConversionBinding

class ConversionAdapter(val context: Context, val type: Int, val datas: List<ConversionBean>) : RecyclerView.Adapter<ConversionAdapter.ConversionViewHolder>() {

    /**
     * Nullable, so taps do nothing until it is set; the callback receives the bean at the tapped
     * position.
     */
    var onSelectedAction : ((data: ConversionBean) -> Unit)? = null

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: ConversionViewHolder, position: Int) {
        holder.tvName.text = datas[position].beanName

        // only type 5 shows an image per item
        val flag = type == 5

        // Visibility is set on every bind in both directions, so a recycled holder keeps no
        // earlier state; for types other than 5 the view is GONE and takes no space.
        holder.imgRes.visibility = if (flag) View.VISIBLE else View.GONE

        // The icon is set only when it is shown, so iconId is never read for other types.
        if (flag) {
            holder.imgRes.setImageResource(datas[position].iconId)
        }

        holder.itemView.setOnClickListener {
            onSelectedAction?.invoke(datas[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversionViewHolder {
        val binding = ItemWindowConversionBinding.inflate(LayoutInflater.from(context), parent, false)

        // This runs once per holder at creation rather than on each bind, because the margin
        // depends only on the adapter-wide type.
        if (type == 2) {
            // The cast requires constOut's params to be GridLayoutManager.LayoutParams, so type 2
            // needs a grid layout manager; any other params type throws ClassCastException.
            val layoutParams = binding.constOut.layoutParams as GridLayoutManager.LayoutParams
            // applyDimension converts 4dp to pixels for the screen density, so 4dp at density 2.0
            // gives 8 px, and toInt truncates any fraction.
            layoutParams.marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4F, context.resources.displayMetrics).toInt()
            layoutParams.marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4F, context.resources.displayMetrics).toInt()

            binding.constOut.layoutParams = layoutParams
        }

        return ConversionViewHolder(binding)
    }

    class ConversionViewHolder(val binding: ItemWindowConversionBinding) : RecyclerView.ViewHolder(binding.root) {

        val imgRes: ImageView = binding.imgCountry
        val tvName: TextView = binding.name
        val root: ConstraintLayout = binding.constOut
    }
}
