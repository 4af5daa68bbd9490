/*
 * Lists a fixed set of resolution options and keeps the chosen id in SharePreferenceUtils. The
 * adapter reads the stored id on every bind, so that preference is the only record of which row is
 * selected. Tapping a VIP-only row while the SDK reports a non-VIP user starts VipLauncher instead
 * of saving. Any other tap saves the row's id and rebinds all rows. initView runs in onResume, so
 * a new adapter is attached each time the screen returns, and it re-reads the stored selection.
 */
package com.dalnevia.cmldy.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.ActivityResolutionBinding
import com.dalnevia.cmldy.databinding.ItemResolutionBinding
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.dalnevia.cmldy.utils.Utils
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.vip.VipLauncher

class ResolutionActivity : AppCompatActivity() {

    /**
     * id is the value persisted and compared for selection; isVip marks options that need VIP.
     */
    data class Resolution(
        val id: Int,
        val title: String,
        val tip: String,
        val isVip: Boolean
    )
    lateinit var binding: ActivityResolutionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResolutionBinding.inflate(layoutInflater)
        Utils.setActivityBarStyle(this)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    private fun initView() {
        binding.imgBack.setOnClickListener { onBackPressed() }
        // The RecyclerView's own context is used for the layout manager and the adapter.
        val context = binding.resolutionList.context
        binding.resolutionList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = ResolutionAdapter(context)
        }
    }

    inner class ResolutionAdapter(val context: Context) : RecyclerView.Adapter<ResolutionViewHolder>() {

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: ResolutionViewHolder, position: Int) {
            // Rows are taken by position from the shared companion list, the same list
            // getItemCount measures.
            val data = resolutionList[position]
            holder.title.text = data.title
            holder.tip.text = data.tip
            holder.vip.visibility = if (data.isVip) View.VISIBLE else View.GONE
            // Each row compares its id with the stored one: with 4 stored, only the last row is
            // highlighted. The else branch resets color and icon, which a recycled holder would
            // otherwise keep from an earlier selected row.
            if (data.id == SharePreferenceUtils.getSelectedResolutionId(context)) {
                holder.itemView.isSelected = true
                holder.title.setTextColor(Color.parseColor("#FFCC00"))
                holder.selected.setImageResource(R.drawable.ic_resolution_selected)
            } else {
                holder.itemView.isSelected = false
                holder.title.setTextColor(Color.parseColor("#000000"))
                holder.selected.setImageDrawable(null)
            }
            // The listener is replaced on each bind so it always captures this row's data.
            holder.itemView.setOnClickListener {
                // For a non-VIP user, tapping id 4 opens the VIP flow and leaves the stored id
                // unchanged, while tapping id 1 saves 1.
                if (data.isVip && !HHADSDK.getUserInfo(MyApplication.getContext()).isVip(MyApplication.getContext())){
                    VipLauncher(this@ResolutionActivity).launcherVip(false,1999,null,BecomeVipActivity::class.java, BecomeVipSignActivity::class.java)
                }else{
                    SharePreferenceUtils.saveSelectedResolutionId(context, data.id)
                    // Rebinding every row lets the previously selected row lose its highlight; the
                    // SuppressLint above covers this full refresh.
                    notifyDataSetChanged()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResolutionViewHolder {
            val binding = ItemResolutionBinding.inflate(LayoutInflater.from(context), parent, false)
            return ResolutionViewHolder(binding)
        }

        /**
         * Always five, the size of the fixed list.
         */
        override fun getItemCount(): Int = resolutionList.size
    }

    inner class ResolutionViewHolder(val binding: ItemResolutionBinding) : RecyclerView.ViewHolder(binding.root) {
        val title = binding.resolutionTitle
        val tip = binding.resolutionTip
        val vip = binding.vip
        val selected = binding.selected
    }

    companion object {
        /**
         * Ids currently equal positions, but binding looks rows up by position and selects by id,
         * so each id must stay unique.
         */
        val resolutionList: List<Resolution> = listOf(
            Resolution(0, "当前机型推荐","3264x2448,约3.8MB",false),
            Resolution(1, "低清","640x480,约150.0KB",false),
            Resolution(2, "普清","1600x1200,约937.5KB",false),
            Resolution(3, "标清","2560x1920,约2.3MB",false),
            Resolution(4, "超清","4160x3120,约6.2MB",true),
        )
        /**
         * Starts the screen with a plain Intent that carries no extras.
         */
        fun launcher(context: Context) {
            Intent(context, ResolutionActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }

}
