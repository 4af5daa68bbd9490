/*
 * RecyclerView adapter that fills one row per AreaInfo. Each row shows the first image as a Glide
 * preview, the name, the formatted time, the area converted through MyNeedUtils.getMuData and the
 * perimeter through getDistance. Taps go to clickCallback, which the owner assigns after
 * construction. refreshData swaps the whole list and redraws every row. Rows at even positions
 * show and load a feed ad, and odd rows hide the ad container.
 */
package com.dalnevia.cmldy.ui.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalnevia.cmldy.bean.AreaInfo
import com.dalnevia.cmldy.databinding.ItemHistoryBinding
import com.dalnevia.cmldy.utils.map.MyNeedUtils
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import java.text.SimpleDateFormat
import java.util.Date

class HistoryAdapter(
    val context: Context,
    private var areaInfoList: List<AreaInfo>
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    /**
     * Date reads areaInfo.time as epoch milliseconds, and the result is formatted in the device's
     * default time zone to minute precision.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

    /**
     * Defaults to a no-op, so taps before the owner assigns a callback do nothing.
     */
    var clickCallback: (AreaInfo) -> Unit={}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {

        return HistoryViewHolder(
            ItemHistoryBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )


    }

    override fun getItemCount(): Int {
        return areaInfoList.size
    }


    fun refreshData(areaInfoList: List<AreaInfo>) {
        this.areaInfoList = areaInfoList
        // The new list reference replaces the old one without diffing, and every visible row is
        // rebound.
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {

        val areaInfo = areaInfoList[position]
        val binding = holder.binding
        // first() throws when imagePathList is empty, so each record must carry at least one image
        // path.
        Glide.with(context).load(areaInfo.imagePathList.first()).into(binding.preview)

        binding.title.text = areaInfo.name

        val time = simpleDateFormat.format(Date(areaInfo.time))
        binding.time.text = time

        // %.0f rounds to a whole number, so 2.6 mu is shown as 3.
        binding.acreage.text = "面积：${String.format("%.0f", MyNeedUtils.getMuData(areaInfo.acreage))}亩"

        binding.perimeter.text = "周长：${MyNeedUtils.getDistance(areaInfo.perimeter)}"


        // The listener is re-set on each bind and captures this position's record, so a recycled
        // row never fires for its previous item.
        binding.item.setOnClickListener {
            clickCallback.invoke(areaInfo)
        }


        // Positions 0, 2 and 4 get an ad, and loadFeed runs on every bind of such a row, including
        // rebinds after scrolling. Visibility is set in both branches because an odd row may reuse
        // a view that was showing an ad.
        if (position%2==0){
            binding.ad.visibility= View.VISIBLE
            HHADSDK.loadFeed(
                context,
                binding.ad,
                "xxl5",
                "地块页面信息流",
                object : ADSDKListener {
                    override fun success() {

                    }

                    override fun skip() {

                    }

                    override fun show() {

                    }

                    override fun error(code: Int, message: String) {

                    }
                })
        }else{

            binding.ad.visibility=View.GONE
        }

    }


    inner class HistoryViewHolder(val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

}
