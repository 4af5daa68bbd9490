/*
 * Shows a row of square slots, each marked selected when its slot holds a bitmap and unselected
 * when it is null. setMaxSize fixes the number of slots and keeps bitmaps already in slots that
 * remain. setBitmaps then fills the existing slots without changing the count, so setMaxSize must
 * come first, since until then there are no slots to fill.
 */
package com.dalnevia.cmldy.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.ItemMoreImageBinding
import java.util.ArrayList

class MoreImageAdapter(var context: Context) : RecyclerView.Adapter<MoreImageAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemMoreImageBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Each item is forced to a square, dp_18 wide and high, replacing whatever params the
            // inflated layout had.
            itemView.layoutParams = ViewGroup.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.dp_18),
                context.resources.getDimensionPixelSize(R.dimen.dp_18))
        }

        val imageView = binding.imageView
    }

    var bitmaps: MutableList<Bitmap?> = mutableListOf()

    override fun getItemCount(): Int {
        return bitmaps.size
    }

    /**
     * Builds a new list of exactly size slots, where index i keeps the old bitmap if one existed
     * there and is otherwise null. For example, old [a, b] with size 4 gives [a, b, null, null],
     * and with size 1 gives [a].
     */
    fun setMaxSize(size: Int) {
        val bitmaps1: MutableList<Bitmap?> = mutableListOf()
        for (i in 0 until size) {
            bitmaps1.add(index = i, bitmaps.getOrNull(i))
        }
        bitmaps = bitmaps1
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bitmap = bitmaps[position]
        // Only whether a bitmap is present matters here; the bitmap is never drawn, only the
        // selected state is toggled.
        holder.imageView.isSelected = bitmap != null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemMoreImageBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(inflate)
    }

    /**
     * Walks only the current slots, so extra input entries are dropped and missing ones become
     * null; with 3 slots and input [x], the slots become [x, null, null].
     */
    fun setBitmaps(bitmaps: ArrayList<Bitmap?>) {
        var i = 0
        for (item in this.bitmaps) {
            this.bitmaps[i] = bitmaps.getOrNull(i)
            i++
        }
        notifyDataSetChanged()
    }
}
