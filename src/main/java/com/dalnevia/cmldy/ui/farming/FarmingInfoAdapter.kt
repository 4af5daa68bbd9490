/*
 * Shows each FarmingInfo as a row with its title and date, plus the image and name of the
 * FarmingData whose type matches it. Each bind looks that type up in
 * FarmingActivity.farmingDataList. The list is replaced as a whole through refreshData.
 */
package com.dalnevia.cmldy.ui.farming

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalnevia.cmldy.databinding.ItemFarmingInfoBinding
import com.dalnevia.cmldy.utils.DateUtils

import java.util.Date

import com.bumptech.glide.Glide

class FarmingInfoAdapter(val context: Context, private var farmingInfoList: List<FarmingInfo>) :
    RecyclerView.Adapter<FarmingInfoAdapter.FarmingInfoViewHolder>() {

    var clickCallback: (FarmingInfo) -> Unit = {}

    override fun getItemCount() = farmingInfoList.size

    /**
     * Takes the new list as is and redraws every row. No per-item difference is computed, so rows
     * are not animated.
     */
    fun refreshData(farmingInfoList: List<FarmingInfo>) {
        this.farmingInfoList = farmingInfoList
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FarmingInfoViewHolder, position: Int) {
        val farmingInfo = farmingInfoList[position]
        // If no type matches, farmingData is null. The image load and the type name then receive
        // null instead of failing.
        val farmingData = FarmingActivity.farmingDataList.firstOrNull { it.type == farmingInfo.type }
        with(holder.binding) {
            Glide.with(context).load(farmingData?.drawableId).into(typeImg)
            title.text = farmingInfo.title
            typeName.text = farmingData?.title
            // Date(Long) reads time as milliseconds since the epoch. DateUtils.getDateOfYMD then
            // turns it into the shown text.
            time.text = DateUtils.getDateOfYMD(Date(farmingInfo.time))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FarmingInfoViewHolder {
        return FarmingInfoViewHolder(ItemFarmingInfoBinding.inflate(LayoutInflater.from(context)))
    }

    inner class FarmingInfoViewHolder(val binding: ItemFarmingInfoBinding) : RecyclerView.ViewHolder(binding.root)

}
