/*
 * Shows a full-width bottom sheet of five file actions and reports the tapped one through
 * optionCallback as an OptionType. Construction inflates the layout, sets gravity and size,
 * installs it as the content and wires the buttons, so the callback can be assigned any time
 * before a tap. Show and dismiss slide the sheet in from the bottom and back out to it.
 */
package com.dalnevia.cmldy.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet

import com.dalnevia.cmldy.databinding.WindowHistoryFileToolBinding

import razerdp.basepopup.BasePopupWindow

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class HistoryFileToolWindow(val context:Context): BasePopupWindow(context
) {

    /**
     * Starts as a no-op, so taps before the owner assigns it do nothing. The listeners read this
     * property at click time, so reassigning it later still takes effect.
     */
    var optionCallback:(OptionType)->Unit={ _-> }

    /**
     * Lazy, but first read in init by setContentView, so inflation happens during construction
     * with the window's context.
     */
    private val binding: WindowHistoryFileToolBinding by lazy {
        WindowHistoryFileToolBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }
    init {

        // MATCH_PARENT width with WRAP_CONTENT height gives a sheet as wide as the screen and as
        // tall as its buttons, pinned to the bottom.
        popupGravity = Gravity.BOTTOM
        width=ViewGroup.LayoutParams.MATCH_PARENT
        height=ViewGroup.LayoutParams.WRAP_CONTENT

        setContentView(binding.root)

        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView(){

        // None of these listeners dismiss the popup; closing it after an action is left to whoever
        // handles the callback.
        binding.rename.setOnClickListener {
            optionCallback.invoke(OptionType.RENAME)
        }
        binding.preview.setOnClickListener {
            optionCallback.invoke(OptionType.PREVIEW)
        }
        binding.save.setOnClickListener {
            optionCallback.invoke(OptionType.SAVE)
        }
        binding.delete.setOnClickListener {
            optionCallback.invoke(OptionType.DELETE)
        }
        binding.share.setOnClickListener {
            optionCallback.invoke(OptionType.SHARE)
        }

    }

    override fun onCreateShowAnimation(): Animation? {
        // combine the configured animations into one set
        val config = TranslationConfig.FROM_BOTTOM
        // The array starts empty, so the delete finds nothing and the append stores the single
        // FROM_BOTTOM config under its class-name hash. The loop below therefore runs once.
        val configs = SparseArray<TranslationConfig>()
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        // Passing false lets each child keep its own interpolator instead of sharing the set's.
        val set = AnimationSet(false)
        for (i in 0 until configs.size()) {
            val animation = AnimationHelper.asAnimation().withTranslation(configs.valueAt(i)).toShow()
            // If any child asks to fill, the set is told to as well, so with fillAfter the sheet
            // holds its final position instead of snapping back.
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

    override fun onCreateDismissAnimation(): Animation? {
        // combine the configured animations into one set
        val config = TranslationConfig.TO_BOTTOM
        // Mirrors the show path with TO_BOTTOM, so the set ends up with one slide-down child.
        val configs = SparseArray<TranslationConfig>()
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        val set = AnimationSet(false)
        for (i in 0 until configs.size()) {
            // Same merge as the show animation, but using the TO_BOTTOM config and its dismiss variant.
            val animation = AnimationHelper.asAnimation().withTranslation(configs.valueAt(i)).toDismiss()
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
