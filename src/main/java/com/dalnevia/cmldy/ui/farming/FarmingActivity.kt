/*
 * Lets the user record one farming task: a name, a task type picked from a four-column grid of
 * twelve fixed types, and a date picked in a time dialog. The chosen time lives only in a local
 * variable captured by the click lambdas, so it resets whenever the view is rebuilt. Saving checks
 * the name first and then the time, builds a FarmingInfo with the adapter's selected type, stores
 * it through SharePreferenceUtils and closes the screen.
 */
package com.dalnevia.cmldy.ui.farming

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.ActivityFarmingBinding
import com.dalnevia.cmldy.dialog.TimeDialog
import com.dalnevia.cmldy.utils.DateUtils
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import java.util.Date

class FarmingActivity : AppCompatActivity() {

    companion object {
        /**
         * Shared, fixed catalogue; each entry pairs a type number from 1 to 12 with an icon and a
         * label shown in the grid.
         */
        val farmingDataList = listOf(
            FarmingData(1, R.drawable.farming_type_1, "施肥"),
            FarmingData(2, R.drawable.farming_type_2, "播种"),
            FarmingData(3, R.drawable.farming_type_3, "除草"),
            FarmingData(4, R.drawable.farming_type_4, "耕地"),
            FarmingData(5, R.drawable.farming_type_5, "排洪"),
            FarmingData(6, R.drawable.farming_type_6, "喷洒农药"),
            FarmingData(7, R.drawable.farming_type_7, "浇水"),
            FarmingData(8, R.drawable.farming_type_8, "收割"),
            FarmingData(9, R.drawable.farming_type_9, "打疫苗"),
            FarmingData(10, R.drawable.farming_type_10, "消毒"),
            FarmingData(11, R.drawable.farming_type_11, "贮藏"),
            FarmingData(12, R.drawable.farming_type_12, "其他"),
        )
    }

    lateinit var binding: ActivityFarmingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utils.setActivityBarStyle(this)

        binding = ActivityFarmingBinding.inflate(layoutInflater)
        setContentView(binding.root)



        initView()
    }

    private fun initView() {
        // Epoch milliseconds of the picked date; 0 means nothing has been picked yet and blocks
        // saving.
        var currentTime = 0L

        binding.back.setOnClickListener {
            onBackPressed()
        }

        binding.types.apply {
            // Four columns, so the twelve types fill three rows.
            layoutManager = GridLayoutManager(this@FarmingActivity, 4)
            adapter = FarmingTypeAdapter(this@FarmingActivity, farmingDataList)
        }

        binding.time.setOnClickListener {
            TimeDialog(this) {
                currentTime = it
                binding.time.text = DateUtils.getDateOfYMD(Date(it))
            }.showPopupWindow()
        }

        binding.save.setOnClickListener {
            if (binding.name.text.isEmpty()) {
                ToastUtil.showToast(this@FarmingActivity, "请输入名称")
                return@setOnClickListener
            }
            if (currentTime == 0L) {
                ToastUtil.showToast(this@FarmingActivity, "请选择时间")
                return@setOnClickListener
            }

            // The type comes from whichever cell the adapter marks as selected; the cast holds
            // because this method sets that adapter.
            val type = (binding.types.adapter as FarmingTypeAdapter).getSelectedType()
            val farmingInfo = FarmingInfo(binding.name.text.toString(), type, currentTime)
            SharePreferenceUtils.saveFarmingInfo(this, farmingInfo)
            onBackPressed()
        }

    }
}
