/*
 * Bottom-anchored date picker popup that slides up from the bottom edge on show and back down on
 * dismiss. Confirm passes the picked date to timeCallback as a Long and then closes, while cancel
 * closes without calling it. Outside taps and back presses keep the library's default behaviour,
 * since nothing here changes them.
 */
package com.dalnevia.cmldy.dialog

import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import android.view.animation.Animation
import android.view.animation.AnimationSet
import com.dalnevia.cmldy.databinding.DialogTimeBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeDialog(val popupContext: Context, val timeCallback: (Long) -> Unit) :
    BasePopupWindow(popupContext) {

    private val binding by lazy { DialogTimeBinding.inflate(LayoutInflater.from(popupContext)) }

    init {
        popupGravity = Gravity.BOTTOM
        width = LayoutParams.MATCH_PARENT
        height = LayoutParams.WRAP_CONTENT
        contentView = binding.root

        initView()
    }

    fun initView() {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // Posted so the range is applied once the picker view is attached. It spans 2000-01-01 to
        // 2050-01-01 and starts on today's date, formatted with the same yyyy-MM-dd pattern.
        binding.datePickerView.post {
            binding.datePickerView.setDateRange(
                "2000-01-01",
                "2050-01-01", formatter.format(Date())
            )
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.confirm.setOnClickListener {
            // If the picker returns null, no callback fires, but the popup still closes below.
            binding.datePickerView.getDateLong()?.let {
                timeCallback.invoke(it.toLong())
            }
            dismiss()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        // Configs are keyed by their class name, so each config type appears once
        val config = TranslationConfig.FROM_BOTTOM
        val configs = SparseArray<Any>()
        // Deleting before appending keeps the key unique. With the single FROM_BOTTOM config, the
        // loop runs exactly once, and the set holds one translation animation.
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        // Passing false lets each child keep its own interpolator instead of sharing the set's.
        val set = AnimationSet(false)
        for (i in 0 until configs.size()) {
            val animation = AnimationHelper.asAnimation().withTranslation(configs.valueAt(i) as TranslationConfig).toShow()
            // Fill flags are copied up so the set holds the child's start or end position whenever
            // any child does.
            if (animation.isFillEnabled) {
                set.isFillEnabled = true
            }
            if (animation.fillBefore) {
                set.fillBefore = true
            }
            if (animation.fillAfter) {
                set.fillAfter = true
            }
            set.addAnimation(animation)
        }
        return set
    }

    override fun onCreateDismissAnimation(): Animation {
        // Mirrors onCreateShowAnimation, building the slide-down exit from TO_BOTTOM with
        // toDismiss.
        val config = TranslationConfig.TO_BOTTOM
        val configs = SparseArray<Any>()
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        val set = AnimationSet(false)
        for (i in 0 until configs.size()) {
            val animation = AnimationHelper.asAnimation().withTranslation(configs.valueAt(i) as TranslationConfig).toDismiss()
            if (animation.isFillEnabled) {
                set.isFillEnabled = true
            }
            if (animation.fillBefore) {
                set.fillBefore = true
            }
            if (animation.fillAfter) {
                set.fillAfter = true
            }
            set.addAnimation(animation)
        }
        return set
    }


}
