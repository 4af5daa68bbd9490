/*
 * Shows FarmingData entries as tiles with an image and title, and keeps one selected type in
 * currentSelectType. Tapping a tile of another type moves the selection there. It then redraws
 * every tile so that only tiles of that type show as selected. getSelectedType reads the current
 * choice.
 */
package com.dalnevia.cmldy.ui.farming

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalnevia.cmldy.databinding.ItemFarmingTypeBinding

import com.bumptech.glide.Glide

class FarmingTypeAdapter(val context: Context, private var farmingDataList: List<FarmingData>) :
    RecyclerView.Adapter<FarmingTypeAdapter.FarmingTypeViewHolder>() {

    /**
     * Starts on the first entry's type, so the list passed in must not be empty: first() throws
     * NoSuchElementException on an empty list. refreshData does not reset this value.
     */
    var currentSelectType = farmingDataList.first().type

    var clickCallback: (FarmingData) -> Unit = {}

    override fun getItemCount() = farmingDataList.size

    fun refreshData(farmingDataList: List<FarmingData>) {
        this.farmingDataList = farmingDataList
        this.notifyDataSetChanged()
    }

    fun getSelectedType() = currentSelectType

    override fun onBindViewHolder(holder: FarmingTypeViewHolder, position: Int) {
        val farmingData = farmingDataList[position]
        with(holder.binding) {
            Glide.with(context).load(farmingData.drawableId).into(imgType)
            typeName.text = farmingData.title
            // The selection state is recomputed on every bind. After the full redraw, the old tile
            // loses it and the new one gains it.
            item.isSelected = farmingData.type == currentSelectType
            item.setOnClickListener {
                // Tapping the tile that is already selected changes nothing and triggers no
                // redraw.
                if (farmingData.type != currentSelectType) {
                    currentSelectType = farmingData.type
                    this@FarmingTypeAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FarmingTypeViewHolder {
        return FarmingTypeViewHolder(ItemFarmingTypeBinding.inflate(LayoutInflater.from(context)))
    }

    inner class FarmingTypeViewHolder(val binding: ItemFarmingTypeBinding) : RecyclerView.ViewHolder(binding.root)

}
