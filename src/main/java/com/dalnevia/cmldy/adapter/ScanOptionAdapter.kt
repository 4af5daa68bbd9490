/*
 * Shows scan options, each with an image and a name, and dims every option except the one whose
 * scanType matches the selected type. refreshOptions replaces the options and refreshSelected
 * changes the selection, and both redraw all rows. A tap does not change the selection; it only
 * passes the tapped option to scanOptionCallback, and any update is left to the caller.
 */
package com.dalnevia.cmldy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.databinding.ItemScanOptionBinding
import com.dalnevia.cmldy.ui.scan.enumType.ScanType
import com.dalnevia.cmldy.ui.scan.model.ScanOption
import com.bumptech.glide.Glide

class ScanOptionAdapter(val context: Context) : RecyclerView.Adapter<ScanOptionAdapter.ScanOptionViewHolder>() {
    private var options: MutableList<ScanOption> = mutableListOf()
    /**
     * When this is null, only an option whose scanType is also null shows at full opacity.
     */
    private var selectScanType: ScanType? = null

    /**
     * 更新数据区
     */
    fun refreshOptions(options: List<ScanOption>) {
        this.options.clear()
        this.options.addAll(options)
        notifyDataSetChanged()
    }

    fun refreshSelected(selectScanType: ScanType?) {
        this.selectScanType = selectScanType
        notifyDataSetChanged()
    }

    /**
     * 点击回调
     */
    var scanOptionCallback: (ScanOption) -> Unit = {}

    override fun getItemCount(): Int = this.options.size

    override fun onBindViewHolder(holder: ScanOptionViewHolder, position: Int) {

        val option = this.options[position]
        holder.binding.apply {
            // Example: the option matching the selected type gets alpha 1 and every other row 0.5.
            // This is set on each bind, so recycled rows never keep an old alpha.
            optionContainer.alpha = if (selectScanType == option.scanType) 1f else 0.5f
            optionContainer.setOnClickListener { scanOptionCallback(option) }

            // The Glide request is tied to the adapter's context rather than to the view, and it
            // loads option.res into optionImg.
            Glide.with(context).load(option.res).into(optionImg)
            optionName.setText(option.name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanOptionViewHolder {

        return ScanOptionViewHolder(ItemScanOptionBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    inner class ScanOptionViewHolder(val binding: ItemScanOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
