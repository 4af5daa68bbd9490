/*
 * Handles the server's reply to a one-tap token. On error it closes the auth page and reports
 * failure. On success it stores the returned authorization and user id, then continues with
 * LoginHelper.getUserInfo.
 */
package com.dalnevia.cmldy.ui.login

import android.util.Log
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.bean.LoginInfo
import com.dalnevia.cmldy.net.Net
import com.dalnevia.cmldy.net.interceptors.OnResponseListener
import com.dalnevia.cmldy.utils.SharePreferenceUtils

class OneClickLoginCallback( private val loginHelper:LoginHelper) : OnResponseListener {

    override fun onError(code: String?, msg: String?, suCode: String?) {
        Log.d(LoginHelper.TAG, "onSuccess: 获取登录信息失败：" + msg)
        loginHelper.mPhoneNumberAuthHelper?.quitLoginPage()
        loginHelper.mUIConfig?.release()
        // A null message becomes an empty string because the callback takes a non-null String.
        loginHelper.loginFailedCallback?.invoke(msg?:"")
    }

    override fun onSuccess(data: Any?) {
        // Expects a LoginInfo, and any other type throws ClassCastException here.
        val loginInfo = data as LoginInfo
        Log.d(LoginHelper.TAG, "onSuccess: 获取登录信息成功")
        Net.get().clear()
        SharePreferenceUtils.saveToken(MyApplication.getmInstance(), loginInfo.authorization)
        MyApplication.setUserId(loginInfo.userId)

        // The token and user id are stored before this call, which is what ends the flow in
        // success or failure.
        loginHelper.getUserInfo()
    }

}
