/*
 * Displays the user's name, the app version and a feed ad, and opens the related screens from
 * click listeners. onCreateView inflates the binding, and every later callback depends on that
 * having happened. onViewCreated attaches the click listeners once. onResume re-reads the SDK user
 * info and reloads the version text and the feed ad on every return to the fragment.
 * onActivityResult reacts only to this fragment's own request code combined with result code 201,
 * and then toasts whether the SDK now reports the user as VIP.
 */
package com.dalnevia.cmldy.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.WebViewActivity
import com.dalnevia.cmldy.databinding.FragmentMineBinding
import com.dalnevia.cmldy.dialog.VipDialog
import com.dalnevia.cmldy.ui.setting.SecretSettingActivity
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener

class MineFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMineBinding

    /**
     * Taken once per fragment instance, so onActivityResult can ignore results that belong to
     * other requests.
     */
    private val goVipRequestCode = Utils.getRequestCode()
    private var vipDialog: VipDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMineBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Running on each resume means a name change made in another screen shows up as soon as
        // the user comes back.
        updateUserInfo()
        initView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }
    private fun initListener() {
        binding.vSuggest.setOnClickListener { openActivity(SuggestionActivity::class.java) }
        // The index picks the page WebViewActivity.goWebView opens: 0 for the agreement row, 1 for
        // the policy row.
        binding.vAgreement.setOnClickListener { openWebView(0) }
        binding.vPolicy.setOnClickListener { openWebView(1) }
        binding.vSecretCenter.setOnClickListener { startActivity(Intent(requireContext(),SecretSettingActivity::class.java)) }
        binding.vPersonalCenter.setOnClickListener { openActivity(PersonalCenterActivity::class.java) }
        binding.vSetting.setOnClickListener { openActivity(SettingActivity::class.java) }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.versionTip.text = "${getVersionName()}"

        showFeed()
    }

    private fun openActivity(c: Class<out Activity>) {
        startActivity(Intent(requireContext(), c))
    }

    private fun openWebView(index: Int) {
        WebViewActivity.goWebView(requireContext(), index)
    }

    private fun showFeed() {
        // The listener callbacks are empty, so load success, skip and errors leave the screen
        // unchanged.
        HHADSDK.loadFeed(context,binding.adContainer,"xxl1","我的页底部",object : ADSDKListener{
            override fun success() {

            }

            override fun skip() {

            }

            override fun show() {
            }

            override fun error(code: Int, message: String) {
            }

        })
    }

    private fun updateUserInfo() {
        val userInfo = HHADSDK.getUserInfo(MyApplication.getContext())
        // Visitors see the login prompt string instead of a nickname.
        binding.tvUserName.text = if (userInfo.isVisitor) getString(R.string.login_click) else userInfo.nikeName
    }

    fun getVersionName(): String {
        val manager = requireContext().packageManager
        val packInfo = manager.getPackageInfo(requireContext().packageName, 0)
        // PackageInfo.versionName may be null, and in that case an empty string is shown.
        return packInfo.versionName ?: ""
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass, so other request codes or result codes fall through with no
        // toast.
        if (requestCode == goVipRequestCode && resultCode == 201) {
            vipDialog?.dismiss()

            val isVip = HHADSDK.getUserInfo(MyApplication.getContext()).isVip(MyApplication.getContext())
            val vipStatus = if (isVip) "开通会员成功" else "开通会员失败"
            ToastUtil.showToast(requireContext(), vipStatus)
        }
    }
}
