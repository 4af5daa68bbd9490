/*
 * Shows the account's name, VIP badge and avatar from the SDK user info, refreshing them on each
 * resume, and offers account cancellation and logout. Logout asks for confirmation first, then
 * calls HHADSDK.loginOut. On success it stores the SDK's current user id in MyApplication on the
 * UI thread and asks ServerApi to refresh user info, closing the screen once that request finishes
 * either way. A failed logout shows a network toast and also closes the screen.
 */
package com.dalnevia.cmldy.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.ActivityPersonalCenterBinding
import com.dalnevia.cmldy.dialog.TipStyleTwoDialog
import com.dalnevia.cmldy.net.ServerApi
import com.dalnevia.cmldy.net.interceptors.OnResponseListener
import com.dalnevia.cmldy.ui.login.LogOutActivity
import com.dalnevia.cmldy.utils.ImageLoadUtils
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.RequestResultListener

class PersonalCenterActivity : AppCompatActivity() {

    lateinit var binding: ActivityPersonalCenterBinding
    /**
     * Anonymous listener objects use this alias to reach the Activity, because this inside them
     * refers to the listener.
     */
    private val activity = this
    /**
     * Built when the activity object is constructed, with the activity as its context.
     */
    private val tipStyleTwoDialog = TipStyleTwoDialog(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(activity)
        binding = ActivityPersonalCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        updateUserInfo()
    }

    /**
     * Both branches call finish, so the screen closes after the refresh request whatever its
     * outcome.
     */
    private fun getUserInfo() {
        ServerApi.flushUserInfo(MyApplication.getUserId_2(), object : OnResponseListener {
            override fun onSuccess(body: Any?) {
                finish()
            }

            override fun onError(msg: String?, code: String?, type: String?) {
                finish()
            }
        })
    }

    fun loginOut() {
        HHADSDK.loginOut(this, object : RequestResultListener {
            override fun success() {
                // The success path is wrapped in runOnUiThread and the error path uses
                // showToastOnUi, so both callbacks are handled as if they may arrive off the main
                // thread.
                activity.runOnUiThread {
                    // The id is stored before getUserInfo runs, which then passes
                    // MyApplication.getUserId_2() to ServerApi.
                    MyApplication.setUserId(HHADSDK.getUserInfo(MyApplication.getContext()).userId)
                    getUserInfo()
                }
            }

            override fun error(msg: String) {
                ToastUtil.showToastOnUi(activity, "请先检查网络")
                finish()
            }
        })
    }

    private fun openActivity(c: Class<out Activity>) {
        startActivity(Intent(activity, c))
    }

    private fun updateUserInfo() {
        val userInfo = HHADSDK.getUserInfo(MyApplication.getContext())
        if (userInfo.isVisitor) { // 游客时设置为默认用户名和不显示VIP标识
            binding.tvUserName.text = "点击登录"
            binding.imgVipTag.visibility = View.GONE
            binding.imgHeadPhoto.setImageResource(R.drawable.ic_default_head_photo)
        } else {
            binding.tvUserName.text = userInfo.nikeName
            // The badge appears only for non-visitors whom the SDK reports as VIP.
            binding.imgVipTag.visibility = if (userInfo.isVip(this)) View.VISIBLE else View.GONE
            ImageLoadUtils.loadRoundImage(this, userInfo.iconPath, binding.imgHeadPhoto)
        }
    }

    fun initView() {
        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.vCancelAccount.setOnClickListener { openActivity(LogOutActivity::class.java) }
        binding.vLogOut.setOnClickListener {
            tipStyleTwoDialog.show("是否确认退出？", null, object :
                TipStyleTwoDialog.OnEventListener {
                override fun onConfirm() {
                    loginOut()
                }
            })
        }
    }
}
