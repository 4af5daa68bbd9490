/*
 * Shows the VIP purchase guide: it loads package prices from the server, lets the user pick a
 * package card and a payment method, and starts a WeChat or Alipay payment. The choices live in
 * the view model's paySelectedIndex (0 WeChat, 1 Alipay) and payChooseIndex (0 forever, 1 year, 2
 * month). The observers set up in initView turn these into selected icons and a pulsing card.
 * Visitors go through WeChat login via resultLauncher first, and a VIP check then decides whether
 * payment still starts. Alipay outcomes return through mHandler and EB_PayResult events through
 * the EventBus subscriber; both success paths post EB_UpdateUserInfo, refresh user info and open
 * MainActivity.
 */
package com.dalnevia.cmldy.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.activity.result.contract.ActivityResultContracts
import com.alipay.sdk.app.PayTask
import com.dalnevia.cmldy.MainActivity
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.bean.EB_PayResult
import com.dalnevia.cmldy.bean.EB_UpdateUserInfo
import com.dalnevia.cmldy.bean.OrderInofBean
import com.dalnevia.cmldy.bean.PayResult
import com.dalnevia.cmldy.bean.VipPackageInfo
import com.dalnevia.cmldy.databinding.FragmentVipGuideBinding
import com.dalnevia.cmldy.net.ServerApi
import com.dalnevia.cmldy.net.interceptors.OnResponseListener
import com.dalnevia.cmldy.ui.login.LoginByWxActivity
import com.dalnevia.cmldy.utils.JsonParser
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.viewmodel.VipViewModel
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.login.LoginLauncher
import com.calsalix.basemvvm.base.MvvmFragment
import com.tencent.mm.opensdk.modelpay.PayReq
import java.text.DecimalFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GuideVipFragment : MvvmFragment<FragmentVipGuideBinding, VipViewModel>() {
    /**
     * Tags Alipay result messages so handleMessage can tell them apart from any other message sent
     * to mHandler.
     */
    private val SDK_PAY_FLAG = 1
    /**
     * Handler() without a Looper binds to the thread that constructs the fragment, normally the
     * main thread, so results sent from the pay thread are handled where toasts and startActivity
     * may run.
     */
    val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the result map that startPayMember's pay thread gets from
                // PayTask.payV2; the cast is unchecked.
                val payResult = PayResult(msg.obj as Map<String?, String?>)

                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                val resultInfo = payResult.result // 同步返回需要验证的信息
                val resultStatus = payResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    EventBus.getDefault().post(EB_UpdateUserInfo(true))
                    ToastUtil.showToast(requireContext(), "支付成功！")
                    // getUserInfo opens MainActivity whether or not the refresh succeeds.
                    getUserInfo()


                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    ToastUtil.showToast(requireContext(), "支付失败")
                }
            }
        }
    }
    private fun getMemberDetail(){
        ServerApi.getMemberDetail(object : OnResponseListener{
            override fun onSuccess(o: Any?) {
                // A null response returns without touching any view.
                val jsonArray = o as JSONArray? ?: return
                var jsonObject: JSONObject
                val length = jsonArray.length()
                for (i in 0 until length) {
                    try {
                        jsonObject = jsonArray.getJSONObject(i)
                        val vipPackageInfo = JsonParser.fromJson(
                            jsonObject.toString(),
                            VipPackageInfo::class.java
                        ) as VipPackageInfo
                        // "#.00" always keeps two decimals but drops a zero integer part, so 0.5
                        // formats as ".50" and the prefix below turns it into "0.50", while 19.9
                        // becomes "19.90".
                        val decimalFormat = DecimalFormat("#.00")
                        // These type codes are the same term codes startPayMember sends: 1 month,
                        // 3 year, 4 forever; any other type leaves the views unchanged.
                        when (vipPackageInfo.type) {
                            1 -> {
                                var format = decimalFormat.format(vipPackageInfo.todayPrice)
                                if (vipPackageInfo.todayPrice < 1){
                                    format = "0" + decimalFormat.format(vipPackageInfo.todayPrice)
                                }
                                mViewDataBinding.tvMonthPrice.text = format
                                mViewDataBinding.tvMonthEvery.text = "${format}元/月"
                            }
                            3 -> {
                                var format = decimalFormat.format(vipPackageInfo.todayPrice)
                                if (vipPackageInfo.todayPrice < 1){
                                    format = "0" + decimalFormat.format(vipPackageInfo.todayPrice)
                                }
                                mViewDataBinding.tvYearPrice.text = format
                                // The year card also shows a monthly equivalent, e.g. a price of
                                // 120 divided by 12 gives 10, shown as "10.00元/月".
                                val price = vipPackageInfo.todayPrice / 12
                                mViewDataBinding.tvYearEvery.text =
                                    decimalFormat.format(price) + "元/月"
                            }
                            4 -> {
                                var format = decimalFormat.format(vipPackageInfo.todayPrice)
                                if (vipPackageInfo.todayPrice < 1){
                                    format = "0" + decimalFormat.format(vipPackageInfo.todayPrice)
                                }
                                mViewDataBinding.tvForeverPrice.text = format
                                // The forever package has no per-month figure, so that line is
                                // hidden.
                                mViewDataBinding.tvForeverEvery.visibility = View.GONE
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onError(code: String?, message: String?, data: String?) {
            }
        })
    }

    private fun getUserInfo() {
        ServerApi.flushUserInfo(MyApplication.getUserId_2(), object : OnResponseListener {
            override fun onSuccess(data: Any) {
                // Both outcomes lead to MainActivity, so the user leaves the guide even if the
                // refresh fails.
                startActivity(Intent(requireContext(), MainActivity::class.java))
            }

            override fun onError(code: String, message: String, data: String) {
                startActivity(Intent(requireContext(), MainActivity::class.java))
            }
        })
    }

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult to
     * be called before the fragment is created. Only result code 2000 from the login screen is
     * acted on; any other code does nothing.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 2000) {
                // A user who has just logged in may already be VIP, in which case payment is
                // skipped and MainActivity opens.
                if (HHADSDK.getUserInfo(context).isVip(context)) {
                    ToastUtil.showToast(context, "您已是尊贵的Vip用户")
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    startPayMember()
                }
            }
        }

    override fun enableToolbar(): Boolean {
        return false
    }

    override fun getBindingVariable(): Int {
        return 6
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vip_guide
    }

    override fun getViewModel(): VipViewModel {
        return provideViewModel(VipViewModel::class.java)
    }

    override fun initView(view: View?) {
        //这里写 createView初始化之后的代码

        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard matters because initView can run again when the view is
            // recreated, while unregistering happens only in onDestroy; EventBus rejects a second
            // registration of the same subscriber.
            EventBus.getDefault().register(this);
        }
        getMemberDetail()
        // Each icon's selected state follows the index, so 0 marks WeChat, 1 marks Alipay and any
        // other value clears both.
        viewModel.paySelectedIndex.observe(viewLifecycleOwner) {
            mViewDataBinding.imgWechatPay.isSelected = it == 0
            mViewDataBinding.imgAlipay.isSelected = it == 1
        }
        viewModel.payChooseIndex.observe(viewLifecycleOwner) {
            // The chosen card pulses and the other two have their animations cleared, so only one
            // card pulses at a time; a value outside 0..2 changes nothing.
            when (it) {
                0 -> {
                    startScaleAnim(mViewDataBinding.rlForeverVip)
                    mViewDataBinding.rlYearVip.clearAnimation()
                    mViewDataBinding.rlMonthVip.clearAnimation()
                }
                1 -> {
                    startScaleAnim(mViewDataBinding.rlYearVip)
                    mViewDataBinding.rlForeverVip.clearAnimation()
                    mViewDataBinding.rlMonthVip.clearAnimation()
                }
                2 -> {
                    startScaleAnim(mViewDataBinding.rlMonthVip)
                    mViewDataBinding.rlForeverVip.clearAnimation()
                    mViewDataBinding.rlYearVip.clearAnimation()
                }
            }
        }
        mViewDataBinding.llWechatPay.setOnClickListener {
            viewModel.setPaySelectedIndex(0)
        }
        mViewDataBinding.llAlipay.setOnClickListener {
            viewModel.setPaySelectedIndex(1)
        }
        // Closing skips the purchase: it opens MainActivity and finishes the host activity.
        mViewDataBinding.imgClose.setOnClickListener {
            startActivity(Intent(requireContext(), MainActivity::class.java))
            activity?.finish()
        }
        mViewDataBinding.rlForeverVip.setOnClickListener {
            // Returns early when this card is already chosen, leaving the view model untouched.
            if (viewModel.payChooseIndex.value == 0) {
                return@setOnClickListener
            }
            viewModel.setPayChooseIndex(0)
        }
        mViewDataBinding.rlYearVip.setOnClickListener {
            if (viewModel.payChooseIndex.value == 1) {
                return@setOnClickListener
            }
            viewModel.setPayChooseIndex(1)
        }
        mViewDataBinding.rlMonthVip.setOnClickListener {
            if (viewModel.payChooseIndex.value == 2) {
                return@setOnClickListener
            }
            viewModel.setPayChooseIndex(2)
        }
        mViewDataBinding.tvPay.setOnClickListener {
            // Visitors must log in first; the purchase then continues in resultLauncher's
            // callback.
            if (HHADSDK.getUserInfo(MyApplication.getContext()).isVisitor) {
                LoginLauncher(requireActivity()).launcherLoginByWx(
                    resultLauncher,
                    LoginByWxActivity::class.java
                );

            } else {
                startPayMember()
            }
        }
    }

    /**
     * 选择支付方式
     *  0 微信APP支付，1 网页支付（支付宝）
     */
    private fun startPayMember() {
        // With no payment method chosen, no order is requested.
        val type: Int = viewModel.paySelectedIndex.value ?: return
        // 1：连续包月VIP会员
        // 3：连续包年VIP会员
        // 4：永久连续VIP会员
        val term: Int
        // Maps the card index to the term code, e.g. the year card at index 1 sends term 3; an
        // unknown or null index returns without a request.
        when (viewModel.payChooseIndex.value) {
            0 -> {
                term = 4
            }
            1 -> {
                term = 3
            }
            2 -> {
                term = 1
            }
            else -> {
                return
            }
        }
        val openid: String = "1"
        // pay_type is 1 only for the forever card at index 0 and 0 for the other cards.
        val pay_type = if (viewModel.payChooseIndex.value == 0) 1 else 0
        ServerApi.memberBuy(pay_type, type, term, openid, object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                if (data == null) {
                    return
                }
                // Any response that is not an OrderInfoBean is ignored, so no payment starts.
                if (data !is OrderInofBean.OrderInfoBean) {
                    return
                }
                // type is the payment method index: 0 builds a WeChat PayReq from the order
                // fields, and any other value pays the order's orderString through Alipay.
                if (type == 0) {
                    val req = PayReq()
                    req.appId = data.appid
                    req.partnerId = data.partnerid
                    req.prepayId = data.prepayid
                    req.nonceStr = data.noncestr
                    req.timeStamp = data.timestamp
                    req.packageValue = data.packageX
                    req.sign = data.sign
                    req.extData = "app data"
                    HHADSDK.getWxApi(MyApplication.getContext()).sendReq(req)
                } else {
                    val payRunnable = Runnable { // 构造PayTask 对象
                        val alipay = PayTask(activity)
                        // 调用支付接口，获取支付结果
                        val result = alipay.payV2(data.orderString, true)
                        Log.i("msp", result.toString())
                        // This code runs on the new thread, so the result goes to mHandler instead
                        // of touching the UI here.
                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }
                    // 必须异步调用
                    val payThread = Thread(payRunnable)
                    payThread.start()
                }
            }

            override fun onError(code: String?, message: String?, data: String?) {
            }
        })
    }

    private fun startScaleAnim(view: View) {
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the 0.5f pivots scale the card by 10%
        // around its own centre.
        val animation = ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 1, 0.5f, 1, 0.5f)
        animation.duration = 800
        animation.repeatMode = Animation.REVERSE
        // REVERSE with INFINITE grows the card from 1.0 to 1.1 over 800 ms, shrinks it back over
        // the next 800 ms, and repeats until clearAnimation is called.
        animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
    }

    override fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result code pair is handled; it uses the same VIP-or-pay decision
        // as resultLauncher.
        if (requestCode == 100 && resultCode == 200) {
            if (HHADSDK.getUserInfo(MyApplication.getContext()).isVip(MyApplication.getContext())) {
                ToastUtil.showToast(context, "您已是尊贵的Vip用户")
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else {
                startPayMember()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so the subscription lasts across view
        // recreation until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(pay: EB_PayResult) {
        // A code of 0 counts as success and takes the same path as an Alipay "9000" result; any
        // other code only shows the failure toast.
        if (pay.code == 0) {
            EventBus.getDefault().post(EB_UpdateUserInfo(true))
            ToastUtil.showToast(requireContext(), "支付成功！")
            getUserInfo()
        } else {
            ToastUtil.showToast(requireContext(), "支付失败")
        }
    }
}
