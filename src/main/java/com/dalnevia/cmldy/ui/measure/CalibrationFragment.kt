/*
 * Fragment that lets the user align a reference object against calibrationView and stores the
 * resulting scale. The host calls setType to choose the reference, which configures the view, the
 * title, the tip and the title margin. Confirm saves calibrationView.getCurrentScale() to
 * preferences and then calls backCallback. Cancel only calls backCallback.
 */
package com.dalnevia.cmldy.ui.measure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.FragmentCalibrationBinding
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.dalnevia.cmldy.utils.setMargins

// 校准整体页
class CalibrationFragment : Fragment() {

    /**
     * Set by the host. While it is null, the buttons close nothing, although confirm still saves.
     */
    var backCallback: (() -> Unit)? = null

    fun initView() {
        // The scale is saved before the callback runs, so the host sees the new value even if it
        // closes the screen right away.
        binding.tvConfirm.setOnClickListener {
            SharePreferenceUtils.saveCalibrationScale(requireContext(),binding.calibrationView.getCurrentScale())
            backCallback?.invoke()
        }

        binding.tvCancel.setOnClickListener {
            backCallback?.invoke()
        }
    }


    lateinit var binding: FragmentCalibrationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalibrationBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Listeners are attached here because binding is only assigned in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Always forwards the type to calibrationView. A code other than 1, 2 or 3 changes nothing
     * else on screen.
     */
    fun setType(type: Int) {
        binding.calibrationView.setType(type)
        when(type){
            1 -> {
                // The card reference shows the gpCard group, hides the tip and uses the small dp_6
                // title margin. The ruler and coin references use dp_39 instead.
                binding.gpCard.visibility = View.VISIBLE
                binding.ivTitle.setText("以银行卡“宽度”为基准，移动蓝色滑块校正刻度")
                binding.ivTip.visibility = View.GONE
                setMargins(
                    binding.ivTitle,
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_6), 0, 0
                )
            }
            2 -> {
                binding.gpCard.visibility = View.GONE
                binding.ivTitle.setText("以直尺“3cm刻度”为基准，移动蓝色滑块校正刻度")
                binding.ivTip.visibility = View.VISIBLE
                binding.ivTip.text = "测量尺为三厘米"
                setMargins(
                    binding.ivTitle,
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_39), 0, 0
                )
            }

            3 -> {
                binding.gpCard.visibility = View.GONE
                binding.ivTitle.setText("以2000年-2019年一元硬币“直径”为基准，移动蓝色滑块校正刻度")
                binding.ivTip.visibility = View.VISIBLE
                binding.ivTip.text = "测量尺为一元硬币的直径"
                setMargins(
                    binding.ivTitle,
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_39), 0, 0
                )
            }
        }
    }

}
