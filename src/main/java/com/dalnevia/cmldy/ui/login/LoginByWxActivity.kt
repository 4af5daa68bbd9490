/*
 * Runs WeChat login: the button asks the WeChat app for an authorisation code, and the code comes
 * back as an EventBus event rather than as an activity result. onWxLoginCode sends it to
 * ServerApi.loginByWx. On success it clears Net's state, saves the token and user id, and ends
 * with result 2000. On failure it only shows a toast and the page stays open. The EventBus
 * registration in onCreate and the unregistration in onDestroy bound the time in which a code can
 * reach this page.
 */
package com.dalnevia.cmldy.ui.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.bean.EB_WxLoginCode
import com.dalnevia.cmldy.bean.LoginInfo
import com.dalnevia.cmldy.databinding.ActivityLoginBinding
import com.dalnevia.cmldy.net.Net
import com.dalnevia.cmldy.net.ServerApi
import com.dalnevia.cmldy.net.interceptors.OnResponseListener
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.hhjz.adlib.HHADSDK
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * WeChat login: asks the WeChat app for an authorisation code, which comes back through
 * WXEntryActivity as EB_WxLoginCode; the backend's wx/login turns it into a login. A login that
 * succeeds stores the token and user id and ends the page with result 2000.
 */
class LoginByWxActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before either button works, so any code posted while this page lives reaches
        // onWxLoginCode.
        EventBus.getDefault().register(this)
        binding.imgBack.setOnClickListener { finish() }
        binding.tvWxLogin.setOnClickListener {
            val api = HHADSDK.getWxApi(this)
            if (!api.isWXAppInstalled) {
                ToastUtil.showToast(this, "未安装微信")
            } else {
                // scope asks for user-info access, and state carries this app's package name with
                // the request.
                api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = packageName })
            }
        }
    }

    /**
     * MAIN delivery lets the callback below show toasts and finish the page whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxLoginCode(event: EB_WxLoginCode) {
        ServerApi.loginByWx(0, event.code, object : OnResponseListener {
            override fun onSuccess(o: Any?) {
                // The cast assumes loginByWx hands back a LoginInfo; any other object throws here.
                val loginInfo = o as LoginInfo
                // Net is cleared before the new token is saved, so nothing Net holds from before
                // this login carries over.
                Net.get().clear()
                SharePreferenceUtils.saveToken(MyApplication.getmInstance(), loginInfo.authorization)
                MyApplication.setUserId(loginInfo.userId)
                setResult(2000)
                finish()
            }

            override fun onError(code: String?, message: String?, data: String?) {
                ToastUtil.showToast(this@LoginByWxActivity, "登录失败：$message")
            }
        })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
