/*
 * Shows a list of image paths in a RecyclerView, one row per path, with Glide loading each path
 * into that row's image view. Callers pass a new list to refreshData, which replaces the adapter's
 * own copy and redraws every row.
 */
package com.dalnevia.cmldy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.databinding.ItemAreaImgBinding
import com.bumptech.glide.Glide

class AreaImageAdapter(var context: Context) : RecyclerView.Adapter<AreaImageAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemAreaImgBinding) : RecyclerView.ViewHolder(binding.root) {
        val imageView = binding.image
    }

    /**
     * The adapter owns this copy, so later changes to the caller's list do not reach the rows
     * until refreshData is called again.
     */
    private val imagePathList = mutableListOf<String>()

    override fun getItemCount(): Int {
        return (imagePathList.size)
    }

    fun refreshData(imagePathList: List<String>) {
        this.imagePathList.clear()
        this.imagePathList.addAll(imagePathList)
        // The old and new lists are not compared, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imagePath = imagePathList[position]
        Glide.with(holder.imageView)
            .load(imagePath)
            .into(holder.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemAreaImgBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(inflate)
    }
}
