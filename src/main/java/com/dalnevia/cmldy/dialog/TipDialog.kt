/*
 * Reusable confirm/cancel dialog around a plain Dialog that is built on the first show and kept
 * for later calls. Each show replaces the listener and texts. Confirming calls onConfirm, while
 * any other dismissal (cancel button, outside touch, back) calls onCancel.
 */
package com.dalnevia.cmldy.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.dalnevia.cmldy.databinding.DialogTipBinding

class TipDialog(private val context: Context) {

    /**
     * Assigned only in init, so reading it before the first show throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogTipBinding
        private set
    var dialog: Dialog? = null
        private set


    private var listener: OnEventListener? = null
    /**
     * Confirm sets this just before dismissing so that the dismiss listener skips onCancel, and
     * show resets it so a later cancel is reported again.
     */
    private var ignoreDismiss = false

    private fun init() {
        if (dialog != null) return
        binding = DialogTipBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context).apply {
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
        binding.run {
            tvCancel.setOnClickListener { dialog?.dismiss() }
            tvConfirm.setOnClickListener {
                ignoreDismiss = true
                dialog?.dismiss()
                listener?.onConfirm()
            }
        }
        dialog?.setOnDismissListener {
            if (!ignoreDismiss) {
                listener?.onCancel()
            }
        }
    }

    fun show(tip: String, listener: OnEventListener) {
        show(tip, "确定", listener)
    }

    fun show(tip: String, confirmText: String, listener: OnEventListener) {
        init()
        this.listener = listener
        ignoreDismiss = false
        binding.tvTip.text = tip
        binding.tvConfirm.text = confirmText
        dialog?.show()
        // Runs after show so the window exists, then clears the default window background and
        // stretches the window to full width.
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
        }
    }

    abstract class OnEventListener {
        abstract fun onConfirm()
        open fun onCancel() {

        }
    }
}
