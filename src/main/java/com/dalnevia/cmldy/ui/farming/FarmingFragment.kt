/*
 * Shows the stored farming records in a list with a swipe-out delete button, and opens
 * FarmingActivity to add one. SharePreferenceUtils is the only source of data: the adapter is
 * seeded from it in onViewCreated, reloaded after each delete, and reloaded again in onResume,
 * which also swaps between the empty view and the list. Because onResume runs again after
 * FarmingActivity saves and closes, a newly saved record appears without any explicit callback.
 */
package com.dalnevia.cmldy.ui.farming

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnevia.cmldy.databinding.FragmentFarmingBinding
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.yanzhenjie.recyclerview.SwipeMenuItem

class FarmingFragment : Fragment() {

    lateinit var binding: FragmentFarmingBinding
    lateinit var farmingInfoAdapter: FarmingInfoAdapter
    companion object {
        const val TAG = "FarmingFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFarmingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // A null result from storage is treated as no records, giving an empty adapter rather than
        // a crash.
        farmingInfoAdapter = FarmingInfoAdapter(
            context, SharePreferenceUtils.getFarmingInfos(requireContext()) ?: emptyList()
        )

        binding.farmingList.apply {
            // Whole-item swiping is off, so a swipe only reveals the menu items created below.
            isItemViewSwipeEnabled = false
            // 添加滑动菜单
            setSwipeMenuCreator { _, rightMenu, _ ->
                // 创建右侧的删除菜单项。
                rightMenu.addMenuItem(SwipeMenuItem(requireContext()).apply {
                    setWidth(72)
                    setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    setText("删除")
                    setTextColor(Color.WHITE)
                    setTextSize(16)
                    setBackgroundColor(Color.parseColor("#EA2121"))
                    // 设置宽度。
                    setWidth(70)
                })
            }

            // 监听点击。
            setOnItemMenuClickListener { menuBridge, position ->
                run {
                    // 先关闭菜单，再删除对应的农事记录并刷新列表。
                    if (menuBridge != null) {
                        menuBridge.closeMenu()
                    }
                    // The position indexes a fresh read of storage; if it is past the end,
                    // getOrNull gives null and nothing is deleted or refreshed.
                    SharePreferenceUtils.getFarmingInfos(requireContext())?.getOrNull(position)?.let {
                        SharePreferenceUtils.deleteFarmingInfo(requireContext(), it)
                        farmingInfoAdapter.refreshData(SharePreferenceUtils.getFarmingInfos(requireContext()) ?: emptyList())
                    }
                }
            }
        }

        binding.farmingList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = farmingInfoAdapter
        }

        binding.add.setOnClickListener {
            val intent = Intent(requireActivity(), FarmingActivity::class.java)
            startActivity(intent)
        }
        binding.time.setOnClickListener {
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and on every return to this screen; null and an empty list both
        // count as no data.
        SharePreferenceUtils.getFarmingInfos(requireContext()).let {
            if (it == null || it.isEmpty()) {
                Log.d(TAG, "onResume: 数据为空")
                binding.emptyView.visibility = View.VISIBLE
                binding.farmingList.visibility = View.GONE
            } else {
                Log.d(TAG, "onResume: ${SharePreferenceUtils.getFarmingInfos(requireContext())?.size}条数据")
                binding.farmingList.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                // The non-null assertion relies on storage still returning a list, as it did for
                // the check just above.
                farmingInfoAdapter.refreshData(SharePreferenceUtils.getFarmingInfos(requireContext())!!)
            }
        }

    }
}
