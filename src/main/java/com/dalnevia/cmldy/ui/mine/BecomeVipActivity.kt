/*
 * Customises the library's VIP package screen. It supplies the layout and the ids of the
 * pay-method, agreement and protocol views, and it lists the packages in a RecyclerView through
 * VipPackageAdapter. The base class passes the package list to initList, and the adapter reports
 * the user's pick into selectedMember, which getSelectedMember returns. A visitor must log in
 * through LoginHelper before paying; when login succeeds, the user info is refreshed on the server
 * and the base payment starts.
 */
package com.dalnevia.cmldy.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.adapter.VipPackageAdapter
import com.dalnevia.cmldy.net.ServerApi
import com.dalnevia.cmldy.net.interceptors.OnResponseListener
import com.dalnevia.cmldy.ui.login.LoginHelper
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.vip.VipPackageActivity
import com.calsalix.lib_trackz.bean.MemberBean

class BecomeVipActivity : VipPackageActivity() {
    /**
     * Set only from the adapter's memberCallback.
     */
    private lateinit var selectedMember: MemberBean
    override fun getContentView(): Int {
        return R.layout.activity_vip
    }

    override fun getImageWxPayChooseViewId(): Int {
        return R.id.img_wechat_pay
    }

    override fun getImageAliPayChooseViewId(): Int {
        return R.id.img_alipay
    }

    override fun getVipServiceViewId(): Int {
        return R.id.tv_to_vip_protocol
    }

    override fun getImageAgreeChooseViewId(): Int {
        return R.id.tv_check_vip_protocol
    }


    private var vipPackageAdapter: VipPackageAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun startPay() {
        if (HHADSDK.getUserInfo(MyApplication.getContext()).isVisitor()) {
            LoginHelper(this).apply {
                // The refresh request is only started here, and payment begins without waiting for
                // its reply.
                loginSuccessCallback = {
                    getUserInfo()
                    super.startPay()
                }
                // Failed or cancelled logins do nothing, so no payment starts.
                loginFailedCallback = {

                }
                loginCancelCallback = {

                }
            }.startLogin()
        } else {
            super.startPay()
        }
    }

    private fun getUserInfo() {
        ServerApi.flushUserInfo(MyApplication.getUserId_2(), object : OnResponseListener {
            override fun onSuccess(o: Any) {

            }

            override fun onError(code: String, message: String, data: String) {

            }
        })
    }

    override fun initList(data: MutableList<MemberBean>?) {
        super.initList(data)
        // A null or empty list leaves the adapter's current data unchanged.
        if (data.isNullOrEmpty())
            return

        vipPackageAdapter?.refreshData(data)
    }

    fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_package)!!
        // The adapter and its selection callback are created only when none exists yet.
        if (vipPackageAdapter == null) {
            vipPackageAdapter = VipPackageAdapter(this)
            vipPackageAdapter?.memberCallback = {
                selectedMember = it
            }
        }
        recyclerView.adapter = vipPackageAdapter

    }

    override fun getSelectedMember(): MemberBean {
        return selectedMember
    }
}
