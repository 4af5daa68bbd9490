/*
 * Keeps one shared blocking progress dialog. Showing reuses it and only updates the message, so
 * the activity is used only when the dialog is created. Dismissing clears it, so the next show
 * builds a new one.
 */
package com.dalnevia.cmldy.utils

import android.app.Activity
import android.app.ProgressDialog

object MaskUtil {
    private var progressDialog: ProgressDialog? = null
    fun dismissMaskDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun showMaskDialog(message: String?, mActivity: Activity?) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(mActivity)
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.setCancelable(false)
        }
        progressDialog!!.setMessage(message)
        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }
}
