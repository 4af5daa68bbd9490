/*
 * Runs a membership purchase screen that starts a payment as soon as it opens. initView registers
 * for EventBus and calls getSignMember, which fills vipInfos, picks currentVipPackageInfo through
 * refreshPackageInfo and then calls pay. pay prefers Alipay, running the blocking PayTask on a
 * worker thread and handing its result map to mHandler on the main thread; otherwise it sends a
 * WeChat PayReq and the outcome is handled as an EB_PayResult event. Both result paths post
 * EB_UpdateUserInfo on success, log a visitor in first, refresh the user and close through
 * quitVipActivity.
 */
package com.dalnevia.cmldy.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.PayTask
import com.dalnevia.cmldy.MainActivity
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.bean.EB_PayResult
import com.dalnevia.cmldy.bean.EB_UpdateUserInfo
import com.dalnevia.cmldy.bean.OrderInofBean
import com.dalnevia.cmldy.bean.PayResult
import com.dalnevia.cmldy.bean.VipPackageInfo
import com.dalnevia.cmldy.net.ServerApi
import com.dalnevia.cmldy.net.interceptors.OnResponseListener
import com.dalnevia.cmldy.ui.login.LoginByVerifyCodeActivity
import com.dalnevia.cmldy.ui.login.LoginHelper
import com.dalnevia.cmldy.utils.JsonParser
import com.dalnevia.cmldy.utils.ToastUtil
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.login.LoginLauncher
import com.tencent.mm.opensdk.modelpay.PayReq
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException

class VipPayActivity : AppCompatActivity() {
    companion object {
        const val TAG = "VipPayActivity"
    }

    /**
     * Packages parsed from the last getSignMember response; it is cleared before each refill, and
     * its server order decides which package refreshPackageInfo finds first.
     */
    val vipInfos: MutableList<VipPackageInfo> = ArrayList()
    /**
     * Read from the "isGuide" extra in initView; when true, quitVipActivity opens MainActivity
     * instead of setting result 201.
     */
    private var isFromGuide = false
    /**
     * Package the Alipay branch of pay orders; set only by refreshPackageInfo, and null until the
     * list loads or when no package matches.
     */
    var currentVipPackageInfo: VipPackageInfo? = null
    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires; used for the verify-code login started
     * after an Alipay payment.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 2000) {
            // Only result code 2000 is acted on, and the isVip return value is discarded here.
            HHADSDK.getUserInfo(this).isVip(this)
        }
    }

    //支付宝支付结果处理
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        // Handler() without a looper binds to the thread that builds the activity, the main
        // thread, so this runs on the UI thread although the message is sent from the payment
        // thread.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // what 1 carries the Map returned by PayTask.payV2; any other what is ignored.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(EB_UpdateUserInfo(true))
                        ToastUtil.showToast(this@VipPayActivity, "支付成功！")
                        //执行登录
                        if (HHADSDK.getUserInfo(MyApplication.getContext()).isVisitor) {
                            val helper = LoginHelper(this@VipPayActivity)
                            helper.loginSuccessCallback = { getUserInfo() }
                            helper.loginFailedCallback = {
                                refreshUserInfo()
                                LoginLauncher(this@VipPayActivity).launcherLoginByVerifyCode(
                                    resultLauncher, LoginByVerifyCodeActivity::class.java
                                )
                            }
                            helper.loginCancelCallback = {
                                refreshUserInfo()
                                LoginLauncher(this@VipPayActivity).launcherLoginByVerifyCode(
                                    resultLauncher, LoginByVerifyCodeActivity::class.java
                                )
                            }
                            helper.startLogin()
                        } else {
                            getUserInfo()
                        }
                    } else {
                        // Any status other than 9000, a cancel included, closes the screen without
                        // refreshing the user.
                        ToastUtil.showToast(this@VipPayActivity, "支付失败")
                        quitVipActivity()
                    }
                }
                else -> {}
            }
        }
    }

    //sdk版本自动续费
    private fun getSignMember() {
        ServerApi.getSignMember(object : OnResponseListener {
            override fun onSuccess(o: Any?) {
                // A null array leaves vipInfos unchanged and no payment starts.
                val jsonArray = o as JSONArray?
                if (jsonArray != null) {
                    vipInfos.clear()
                    val len = jsonArray.length()
                    for (i in 0 until len) {
                        // An element that getJSONObject cannot read throws JSONException and is
                        // logged and skipped; for example 3 entries with a bad second one leave 2
                        // packages.
                        try {
                            val vipInfo = JsonParser.fromJson(
                                jsonArray.getJSONObject(i).toString(), VipPackageInfo::class.java,
                            ) as VipPackageInfo
                            vipInfos.add(vipInfo)
                        } catch (e: JSONException) {
                            Log.d(TAG, "json 解析错误：$jsonArray")
                            e.printStackTrace()
                        }
                    }
                    // The package must be chosen before startPayMember, because pay reads
                    // currentVipPackageInfo.
                    refreshPackageInfo()

                    for (vipInfo in vipInfos) {
                        Log.d(TAG, "getSignMember : vipInfo:$vipInfo")
                    }

                    //开始支付
                    startPayMember()
                }
            }

            // A failed list request only shows the server message; the activity stays open and no
            // payment starts.
            override fun onError(code: String?, oMsg: String?, data: String?) {
                Log.d(TAG, "onError: code:$code message:$oMsg")
                ToastUtil.showToast(this@VipPayActivity, oMsg)
            }
        })
    }

    //年会员
    private fun startPayMember() {
        pay()
    }

    //获取最新用户信息
    private fun getUserInfo() {
        //更新个人信息
        ServerApi.flushUserInfo(MyApplication.getUserId_2(),
            object : OnResponseListener {
                // Success and error both set result 201 and close, so a failed refresh never
                // leaves the screen open.
                override fun onSuccess(o: Any) {
                    setResult(201)
                    quitVipActivity()
                }

                override fun onError(code: String, message: String, data: String) {
                    setResult(201)
                    quitVipActivity()
                }
            })
    }

    fun allowAlipay(): Boolean {
        return isAliPayInstalled(this)
    }

    private fun isAliPayInstalled(context: Context): Boolean {
        // Alipay counts as available when any installed activity resolves this scheme URI; no
        // package name is checked.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    fun allowWx(): Boolean {
        return HHADSDK.getWxApi(MyApplication.getContext()).isWXAppInstalled
    }

    //activity 回调
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult: $requestCode == $resultCode ")
        // Only resultCode 200 closes the screen; requestCode is not checked.
        when (resultCode) {
            200 -> {
                quitVipActivity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    private fun initView() {
        // Registration here pairs with unregister in onDestroy and happens before pay, since
        // EventBus does not deliver a non-sticky EB_PayResult posted before a subscriber
        // registers.
        EventBus.getDefault().register(this)
        isFromGuide = intent.getBooleanExtra("isGuide", false)

        getSignMember()
    }

    override fun onBackPressed() {
        onBack()
    }

    private fun onBack() {
        quitVipActivity()
    }

    /**
     * Both branches finish this activity; only the non-guide branch sets result 201 itself, while
     * the guide branch lands on MainActivity.
     */
    private fun quitVipActivity() {
        if (isFromGuide) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            setResult(201)
            finish()
        }
    }

    //入口
    fun pay() {
        // Alipay wins whenever it is available; WeChat is used only without it, and with neither
        // only a toast is shown.
        if (allowAlipay()) {
            // A null package, for example when no entry matched in refreshPackageInfo, stops here
            // with a toast and no order.
            if (currentVipPackageInfo == null) { ToastUtil.showToast(this, "创建订单失败！"); return }
            ServerApi.memberBuy(
                0,
                3,
                currentVipPackageInfo!!.type,
                currentVipPackageInfo!!.firstSignPay,
                object : OnResponseListener {
                    override fun onSuccess(o: Any?) {
                        // Only an OrderInfoBean is used; null or any other type is dropped without
                        // a message.
                        if (o == null) return
                        if (o !is OrderInofBean.OrderInfoBean) return
                        //支付宝支付
                        val runnable = Runnable {
                            // payV2 blocks until the Alipay flow ends, so it runs on the new
                            // thread and its Map is passed to mHandler as what 1.
                            val alipay = PayTask(this@VipPayActivity)
                            val result = alipay.payV2(o.orderString, true)
                            Log.i("msp", result.toString())
                            val msg = Message()
                            msg.what = 1
                            msg.obj = result
                            mHandler.sendMessage(msg)
                        }

                        val payThread = Thread(runnable)
                        payThread.start()
                    }

                    override fun onError(code: String?, oMsg: String?, data: String?) {
                        ToastUtil.showToastOnUi(this@VipPayActivity, "创建订单失败！")
                    }
                },
            )
        } else if (allowWx()) {
            // This order uses fixed arguments rather than currentVipPackageInfo, so it is placed
            // even when no package was chosen.
            ServerApi.memberBuy(
                0,
                0,
                1,
                "1",
                object : OnResponseListener {
                    override fun onSuccess(o: Any?) {
                        if (o == null) return
                        if (o !is OrderInofBean.OrderInfoBean) return
                        val payReq = PayReq()
                        payReq.appId = o.appid
                        payReq.partnerId = o.partnerid
                        payReq.prepayId = o.prepayid
                        payReq.nonceStr = o.noncestr
                        payReq.timeStamp = o.timestamp
                        payReq.packageValue = o.packageX
                        payReq.sign = o.sign
                        payReq.extData = "app data" // optional
                        // sendReq returns before payment finishes; onEventMainThread is this
                        // activity's handler for an EB_PayResult.
                        HHADSDK.getWxApi(MyApplication.getContext()).sendReq(payReq)
                    }

                    override fun onError(
                        code: String?,
                        oMsg: String?,
                        data: String?,
                    ) {
                        ToastUtil.showToastOnUi(this@VipPayActivity, oMsg)
                    }
                },
            )
        } else {
            ToastUtil.showToast(this, "未安装支付宝")
        }
    }

    fun rePay() {
        Log.d(TAG,
            "rePay: ${HHADSDK.getUserInfo(MyApplication.getContext()).isVip(MyApplication.getContext())} == ${HHADSDK.getUserInfo(MyApplication.getContext()).isVisitor} " )

        // A VIP leaves at once; a logged-in non-VIP gets the package re-chosen and pays again; a
        // visitor falls through with no action.
        if (HHADSDK.getUserInfo(MyApplication.getContext()).isVip(MyApplication.getContext())) {
            quitVipActivity()
        }else if (!HHADSDK.getUserInfo(MyApplication.getContext()).isVisitor) {
            refreshPackageInfo()
            pay()
        }
    }

    fun refreshPackageInfo() {
        // firstInterest "0" picks the first package whose firstSignPay is "0"; any other value
        // picks the first whose firstSignPay is not "0". E.g. firstSignPay values ["1","0"] with
        // firstInterest "0" pick the second; no match gives null.
        currentVipPackageInfo = if (HHADSDK.getUserInfo(MyApplication.getContext()).firstInterest == "0") {
            vipInfos.find { vipPackageInfo ->
                vipPackageInfo.firstSignPay == "0"
            }
        } else {
            vipInfos.find { vipPackageInfo ->
                vipPackageInfo.firstSignPay != "0"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(payResult: EB_PayResult) {
        Log.d("payDebug", "onEventMainThread: ${payResult.code}")
        // Code 0 is success; every other code shows a failure toast and closes.
        when (payResult.code) {
            0 -> {
                EventBus.getDefault().post(EB_UpdateUserInfo(true))
                ToastUtil.showToast(this, "支付成功！")
                //执行登录
                if (HHADSDK.getUserInfo(MyApplication.getContext()).isVisitor) {
                    // Same login flow as the Alipay handler, but the fallback verify-code screen
                    // is started with request 200, so onActivityResult closes this screen when it
                    // returns result 200.
                    val helper = LoginHelper(this)
                    helper.loginSuccessCallback = { getUserInfo() }
                    helper.loginFailedCallback = {
                        refreshUserInfo()
                        startActivityForResult(
                            Intent(
                                this@VipPayActivity, LoginByVerifyCodeActivity::class.java
                            ), 200
                        )
                    }
                    helper.loginCancelCallback = {
                        refreshUserInfo()
                        startActivityForResult(
                            Intent(
                                this@VipPayActivity, LoginByVerifyCodeActivity::class.java
                            ), 200
                        )
                    }
                    helper.startLogin()
                } else {
                    getUserInfo()
                }
            }
            else -> {
                ToastUtil.showToast(this, "支付失败")
                quitVipActivity()
            }
        }
    }

    /**
     * Both callbacks are empty, so callers neither wait for this refresh nor close on its result.
     */
    internal fun refreshUserInfo() {
        ServerApi.flushUserInfo(MyApplication.getUserId_2(),
            object : OnResponseListener {
                override fun onSuccess(o: Any) {

                }

                override fun onError(code: String, message: String, data: String) {

                }
            })
    }
}
