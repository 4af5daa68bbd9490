/*
 * Shows image paths in a RecyclerView followed by one trailing add cell, which calls the
 * constructor's addImageCallback when tapped. refreshData replaces the stored paths and redraws
 * all rows. The count always runs one past the list, so positions 0 to size-1 are images and
 * position size is the add cell.
 */
package com.dalnevia.cmldy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.ItemAreaImgAddBinding
import com.bumptech.glide.Glide

class AreaImageAddAdapter(var context: Context, val addImageCallback: () -> Unit) : RecyclerView.Adapter<AreaImageAddAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemAreaImgAddBinding) : RecyclerView.ViewHolder(binding.root) {
        val imageView = binding.image
    }

    private val imagePathList = mutableListOf<String>()

    override fun getItemCount(): Int {
        // The extra one is the add cell, so an empty list still gives a count of 1 and shows only
        // the add icon.
        return (imagePathList.size + 1)
    }

    fun refreshData(imagePathList: List<String>) {
        this.imagePathList.clear()
        this.imagePathList.addAll(imagePathList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Example: with 3 paths, positions 0, 1 and 2 bind images and position 3 binds the add
        // icon.
        if (position == imagePathList.size) {
            Glide.with(holder.imageView)
                .load(R.drawable.ic_area_img_add)
                .into(holder.imageView)
            holder.imageView.setOnClickListener { addImageCallback.invoke() }
        } else {
            val imagePath = imagePathList[position]
            Glide.with(holder.imageView)
                .load(imagePath)
                .into(holder.imageView)
            // Holders are reused, so the image branch replaces any listener left from the add
            // cell; otherwise a recycled holder showing an image would still call
            // addImageCallback.
            holder.imageView.setOnClickListener {  }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemAreaImgAddBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(inflate)
    }
}
