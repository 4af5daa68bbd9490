/*
 * Builds a confirm/cancel tip dialog the first time it is shown, then reuses the same Dialog and
 * binding on later calls. Each call to show() fills in the title, an optional image, optional tip
 * text and optional button labels, and points the confirm button at the listener passed to that
 * call. binding exists only after the first show(), because init() is what creates it.
 */
package com.dalnevia.cmldy.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevia.cmldy.databinding.DialogTipStyleTwoBinding

class TipStyleTwoDialog(private val context: Context, private val resId: Int? = null) {
    var titleColor: Int? = null

    lateinit var binding: DialogTipStyleTwoBinding
        private set
    private var dialog: Dialog? = null

    private fun init() {
        // Returning early means repeated show() calls reuse the inflated views, so a button label
        // set by an earlier call stays in place when a later call passes null.
        if (dialog != null) {
            return
        }
        binding = DialogTipStyleTwoBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context)
        dialog!!.setContentView(binding.root)
        dialog!!.setCancelable(true)
        // The back key can still cancel the dialog, but a tap outside it cannot.
        dialog!!.setCanceledOnTouchOutside(false)
        binding.tvCancel.setOnClickListener {
            dialog!!.dismiss()
        }
    }

    fun show(
        title: String,
        tip: String?,
        listener: OnEventListener,
        cancelText: String? = null,
        confirmText: String? = null
    ) {
        init()
        binding.tvTitle.text = title
        if (resId == null) {
            binding.imgBg.visibility = View.GONE
        } else {
            binding.imgBg.visibility = View.VISIBLE
            binding.img.setImageResource(resId)
        }
        if (tip == null) {
            binding.tvTip.visibility = View.GONE
        } else {
            binding.tvTip.visibility = View.VISIBLE
            binding.tvTip.text = tip
        }
        if (cancelText != null) {
            binding.tvCancel.text = cancelText
        }
        if (confirmText != null) {
            binding.tvConfirm.text = confirmText
        }
        // The click handler is replaced on every show(), so only the most recent listener fires;
        // the dialog is dismissed before onConfirm() runs.
        binding.tvConfirm.setOnClickListener {
            dialog!!.dismiss()
            listener.onConfirm()
        }
        // A null titleColor leaves whatever colour the title already has, including one set by an
        // earlier call.
        if (titleColor != null) {
            binding.tvTitle.setTextColor(titleColor!!)
        }
        // The window is adjusted after show() on every call: its background drawable is cleared
        // and its width is set to MATCH_PARENT.
        dialog!!.show()
        dialog!!.window?.let { win ->
            win.setBackgroundDrawable(null)
            win.attributes = win.attributes.also { params ->
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Returns null until show() has been called at least once.
     */
    fun getDialog(): Dialog? {
        return dialog
    }

    interface OnEventListener {
        fun onConfirm()
    }
}
