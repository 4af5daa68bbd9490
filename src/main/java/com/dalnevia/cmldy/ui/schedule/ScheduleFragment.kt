/*
 * Shows the stored schedules as a list, with a swipe-revealed delete button on each row. Schedules
 * are read from SharePreferenceUtils into ScheduleAdapter in onResume and again after each delete.
 * Tapping a row or the add button opens ScheduleAddActivity. binding and scheduleAdapter are set
 * in onCreateView and onViewCreated, which must run before onResume uses them.
 */
package com.dalnevia.cmldy.ui.schedule

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.databinding.FragmentScheduleBinding
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.yanzhenjie.recyclerview.SwipeMenuItem

class ScheduleFragment : Fragment() {

    lateinit var binding : FragmentScheduleBinding
    lateinit var scheduleAdapter : ScheduleAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentScheduleBinding.inflate(inflater,container,false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts with an empty list, and the stored data first arrives in onResume.
        scheduleAdapter = ScheduleAdapter(requireContext(), arrayListOf()).apply {
            // A row tap passes the callback's argument to startSelf, while the add button passes
            // none.
            clickCallback = {
                ScheduleAddActivity.startSelf(requireContext(), it)
            }
        }
        binding.scheduleList.apply {
            isItemViewSwipeEnabled = false
            // Each row gets exactly one right-side menu item, the delete button.
            setSwipeMenuCreator { _, rightMenu, _ ->
                SwipeMenuItem(requireContext()).apply {
                    height = 72
                    width = -1
                    text = "删除"
                    setTextColor(Color.WHITE)
                    textSize = 16
                    background = ColorDrawable(Color.parseColor("#EA2121"))
                    height = 70
                }.let { rightMenu.menuItems.add(it)  }
            }
            // Close the swiped menu, then delete the stored schedule at that position
            setOnItemMenuClickListener{ menuBridge, position ->
                menuBridge?.apply { closeMenu() }
                // The position indexes a freshly read stored list, so the right entry is deleted
                // only while the adapter shows the stored order. getOrNull ignores an out-of-range
                // position, and a null stored list deletes nothing.
                SharePreferenceUtils.getScheduleInfos(requireContext())?.getOrNull(position)?.let { selectScheduleInfo ->
                    SharePreferenceUtils.deleteScheduleInfo(requireContext(),selectScheduleInfo)
                    // After the delete, the whole list is reloaded from storage rather than
                    // removing one row from the adapter.
                    scheduleAdapter.refreshData(SharePreferenceUtils.getScheduleInfos(requireContext())?:listOf())
                }
            }
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)
            adapter = scheduleAdapter
        }
        binding.add.setOnClickListener { ScheduleAddActivity.startSelf(requireContext()) }
    }

    override fun onResume() {
        super.onResume()
        // Stored schedules are reloaded on every resume, and a null result shows an empty list.
        scheduleAdapter.refreshData(SharePreferenceUtils.getScheduleInfos(requireContext())?: listOf())
    }
}
