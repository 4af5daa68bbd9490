/*
 * Drives one-tap phone-number login. startLogin shows a loading mask, builds the token listener
 * and the UMVerifyHelper, configures the auth page through BaseUIConfig, and requests a token. A
 * token is exchanged with the server through OneClickLoginCallback, which saves the session and
 * calls back into getUserInfo. Each path ends in the success, failure or cancel callback, so
 * callers should assign those callbacks before startLogin.
 */
package com.dalnevia.cmldy.ui.login

import android.app.Activity
import android.util.Log
import com.dalnevia.cmldy.ConstantsPool
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.net.ServerApi
import com.dalnevia.cmldy.ui.login.config.AuthPageConfig
import com.dalnevia.cmldy.ui.login.config.BaseUIConfig
import com.dalnevia.cmldy.utils.MaskUtil
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet

/**
 * @Description 一键登录帮助类
 */
class LoginHelper(val activity: Activity) {
    private var mUIType: ConstantsPool.UI_TYPE? = null
    private var mTokenResultListener: UMTokenResultListener? = null

    /**
     * Internal so that OneClickLoginCallback can quit the auth page and release the config.
     */
    internal var mPhoneNumberAuthHelper: UMVerifyHelper? = null
    internal var mUIConfig: AuthPageConfig? = null

    var loginCancelCallback:((String)->Unit)? = null
    /**
     * Receives the raw token-result string when parsing fails or the code is not the cancel code,
     * and the server message when the server call fails, so the string has no single format.
     */
    var loginFailedCallback:((String)->Unit)? = null
    var loginSuccessCallback :(()->Unit)? = null

    var getTokenSuccessCallback :((String)->Unit)? = null
    var startAuthPageSuccessCallback:((String)->Unit)? = null
    ////////////////////////////////////////////////
    fun startLogin(uiType:ConstantsPool.UI_TYPE? = ConstantsPool.UI_TYPE.FULL_PORT){
        MaskUtil.showMaskDialog("正在加载中", activity)
        mUIType = uiType
        sdkInit()
        // sdkInit must run first because it assigns mPhoneNumberAuthHelper, which is asserted
        // non-null here. A null uiType throws at mUIType!! despite the nullable parameter.
        mUIConfig = BaseUIConfig.init(mUIType!!, activity, mPhoneNumberAuthHelper!!)
        oneKeyLogin()
    }

    private fun oneKeyLogin(){
        // The helper is fetched again, this time with the application context and the listener
        // from sdkInit. mUIConfig keeps the instance it was given in startLogin.
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(MyApplication.getmInstance(), mTokenResultListener)
        // 设置授权页样式
        mUIConfig?.configAuthPage()
        // 一键登录
        getLoginToken(5000)
    }

    /**
     * oneKeyLogin always passes 5000.
     */
    private fun getLoginToken(timeOut: Int) {
        mPhoneNumberAuthHelper?.getLoginToken(activity, timeOut)
    }


    private fun sdkInit() {
        mTokenResultListener = object : UMTokenResultListener {
            override fun onTokenSuccess(s: String) {
                // Dismissed on every success event, including the page-shown one, so the mask only
                // covers the wait for the SDK's first report.
                MaskUtil.dismissMaskDialog()
                try {
                    val umTokenRet = UMTokenRet.fromJson(s)
                    // The two checks are separate ifs. A code matching neither only dismisses the
                    // mask and leaves the page as it is.
                    if ("600001" == umTokenRet.code) { // 唤起授权页成功
                        Log.i("TAG", "唤起授权页成功：$s")
                        startAuthPageSuccessCallback?.invoke(s)
                    }
                    if ("600000" == umTokenRet.code) { // 获取 token 成功
                        Log.i("TAG", "获取token成功")
                        getTokenSuccessCallback?.invoke(s)
                        getResultWithToken(umTokenRet.token)
                        // Releases the config once the token is handed off. The auth page itself
                        // is quit later, by getUserInfo or OneClickLoginCallback.
                        mUIConfig?.release()
                    }
                } catch (e: Exception) {
                    // A result that fails to parse is treated as a login failure, and the caller
                    // receives the raw string s.
                    e.printStackTrace()
                    mPhoneNumberAuthHelper?.quitLoginPage()
                    mUIConfig?.release()
                    loginFailedCallback?.invoke(s)
                }
            }

            override fun onTokenFailed(s: String) {
                Log.e(TAG, "获取token失败：$s")
                MaskUtil.dismissMaskDialog()
                // The page is quit before parsing, so it closes on both cancel and failure.
                mPhoneNumberAuthHelper?.quitLoginPage()
                try {
                    val umTokenRet = UMTokenRet.fromJson(s)
                    if ("700000" == umTokenRet.code) {  // 用户关闭授权页
                        loginCancelCallback?.invoke(s)
                    }else{
                        loginFailedCallback?.invoke(s)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    loginFailedCallback?.invoke(s)
                }
                // Runs after either branch and after the catch.
                mUIConfig?.release()
            }
        }

        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(activity, mTokenResultListener)
    }

    private fun getResultWithToken(token: String) {
        // The server call is started on the activity's UI thread rather than on whichever thread
        // delivered the token.
        activity.runOnUiThread {
            val oneClickLoginCallback = OneClickLoginCallback(this)
            ServerApi.oneClickLogin(token, oneClickLoginCallback)
        }
    }

    /**
     * Last step of a successful server login. On success it sets result 200 on the activity,
     * invokes the success callback and quits the page. On error it quits the page, releases the
     * config and reports the server message.
     */
    internal fun getUserInfo() {
        ServerApi.flushUserInfo(
            MyApplication.getUserId_2(),
            object : com.dalnevia.cmldy.net.interceptors.OnResponseListener {
                override fun onSuccess(data: Any) {
                    activity.setResult(200)
                    loginSuccessCallback?.invoke()
                    mPhoneNumberAuthHelper?.quitLoginPage()
                }

                override fun onError(code: String, msg: String, suCode: String) {
                    mPhoneNumberAuthHelper?.quitLoginPage()
                    mUIConfig?.release()
                    loginFailedCallback?.invoke(msg)
                }
            })
    }

    companion object{
        const val TAG = "LoginHelper"
    }
}
