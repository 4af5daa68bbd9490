/*
 * Shows a confirmation popup that slides in from the bottom. Confirm runs confirmCallBack, and
 * cancel only dismisses. Confirm does not dismiss the popup itself, so the callback must close it
 * if the popup should go away.
 */
package com.dalnevia.cmldy.dialog

import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import com.dalnevia.cmldy.databinding.WindowExportBackTipBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ExportBackTipWindow(private val context: Context) : BasePopupWindow(context) {
    private val binding: WindowExportBackTipBinding by lazy {
        WindowExportBackTipBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * The default does nothing, so confirm has no effect until a caller assigns this.
     */
    var confirmCallBack: () -> Unit = {}
    val windowContext: Context
        get() = context

    /**
     * Gravity and size are set first. setContentView then reads the lazy binding, which inflates
     * it, before initView attaches the listeners.
     */
    init {
        setPopupGravity(Gravity.BOTTOM)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.confirm.setOnClickListener {
            confirmCallBack.invoke()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDismissAnimation(): Animation {

        // Holds a single translation config, so the loop below builds one dismiss animation.
        val animator = TranslationConfig.TO_BOTTOM

        val sparseArray = SparseArray<TranslationConfig>()
        // Deleting from the new, empty array changes nothing. The append then stores the only
        // entry, keyed by the hash of the config's class name.
        sparseArray.delete(animator.javaClass.toString().hashCode())
        sparseArray.append(animator.javaClass.toString().hashCode(), animator)
        val set = AnimationSet(false)
        if (sparseArray != null) {
            var i = 0
            val size = sparseArray.size()
            while (i < size) {
                val animator1 = sparseArray.valueAt(i)
                val animation = AnimationHelper.asAnimation().withTranslation(animator1).toDismiss()
                // Fill flags from the child are copied onto the set, so the set keeps the child's
                // final position.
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
                i++
            }
        }
        return set
    }

    override fun onCreateShowAnimation(): Animation {

        // Same steps as the dismiss animation, but slides up from the bottom and uses toShow.
        val animator = TranslationConfig.FROM_BOTTOM

        val sparseArray = SparseArray<TranslationConfig>()
        sparseArray.delete(animator.javaClass.toString().hashCode())
        sparseArray.append(animator.javaClass.toString().hashCode(), animator)
        val set = AnimationSet(false)
        if (sparseArray != null) {
            var i = 0
            val size = sparseArray.size()
            while (i < size) {
                val animator1 = sparseArray.valueAt(i)
                val animation = AnimationHelper.asAnimation().withTranslation(animator1).toShow()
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
                i++
            }
        }
        return set
    }
}
