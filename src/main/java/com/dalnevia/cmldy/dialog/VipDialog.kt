/*
 * A DialogFragment with a title, a subtitle and cancel/confirm buttons. The caller sets the text
 * properties and onConfirmed before the dialog is shown, because they are read only once, in
 * onViewCreated. onCreateView inflates the layout and stores it in rootView, onViewCreated looks
 * up the views and applies the text and click handlers, and onStart sizes the window.
 */
package com.dalnevia.cmldy.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalnevia.cmldy.R

class VipDialog : DialogFragment() {
    var onConfirmed: (() -> Unit)? = null

    private lateinit var rootView: View
    private lateinit var mCancel: TextView
    private lateinit var mConfirm: TextView
    private lateinit var mTitle: TextView
    private lateinit var mSubTitle: TextView

    var title: String? = null
    var subTitle: String? = null
    var cancelText: String? = null
    var confirmText: String? = null


    /**
     * Cancel dismisses the dialog, but confirm does not, so onConfirmed has to close it if that is
     * wanted; when onConfirmed is null, a confirm tap does nothing.
     */
    private fun initListener() {
        mCancel.setOnClickListener {
            dismiss()
        }
        mConfirm.setOnClickListener {
            onConfirmed?.invoke()
        }
    }

    private fun initView() {
        // The !! throws a NullPointerException if any of these ids is missing from rootView.
        mCancel = rootView.findViewById(R.id.tv_cancel)!!
        mConfirm = rootView.findViewById(R.id.tv_confirm)!!
        mTitle = rootView.findViewById(R.id.tv_title)!!
        mSubTitle = rootView.findViewById(R.id.tv_subtitle)!!
        // A null property leaves the text that the layout already defines.
        title?.let {
            mTitle.text = it
        }
        subTitle?.let {
            mSubTitle.text = it
        }
        cancelText?.let {
            mCancel.text = it
        }
        confirmText?.let {
            mConfirm.text = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("lzy", "onCreateView: ")
        rootView = inflater.inflate(R.layout.dialog_time_vip, container, false)
        return rootView
    }

    override fun onStart() {
        Log.d("lzy", "onStart: ")
        super.onStart()
        // The window is styled only when both the dialog and its window exist: transparent
        // background, centred, full width, with the height taken from a dimension resource.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            val height = resources.getDimension(R.dimen.dp_238).toInt()
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("lzy", "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)
        // initView() must run before initListener(), because the listeners use the lateinit views
        // that initView() assigns.
        initView()
        initListener()
    }
}
