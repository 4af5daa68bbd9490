/*
 * Shows an account-deletion notice and a button that asks HHADSDK to delete the current user. On
 * success it shows a toast, refreshes user info through ServerApi.flushUserInfo, and closes the
 * screen whether that refresh succeeds or fails. On a deletion error it shows the SDK's message
 * and the screen stays open.
 */
package com.dalnevia.cmldy.ui.login

import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.databinding.ActivityLogOutBinding
import com.dalnevia.cmldy.net.ServerApi
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.RequestResultListener

class LogOutActivity : AppCompatActivity() {
    /**
     * Holds this activity so the anonymous listeners can pass it to ToastUtil, because inside an
     * object expression `this` is the listener.
     */
    private val activity: LogOutActivity = this
    lateinit var binding:ActivityLogOutBinding

    private fun deleteUser() {
        HHADSDK.deleteUser(this, object : RequestResultListener {
            override fun success() {
                ToastUtil.showToastOnUi(activity,"注销成功")

                // The refresh runs only after a successful deletion, and this activity is finished
                // from that refresh's callbacks rather than here.
                getUserInfo()
            }

            override fun error(msg: String?) {
                ToastUtil.showToastOnUi(activity,msg)
            }
        })
    }


    /**
     * Both callbacks finish the activity, so a failed refresh does not leave the user on this
     * screen.
     */
    private fun getUserInfo() {
        ServerApi.flushUserInfo(
            MyApplication.getUserId_2(),
            object : com.dalnevia.cmldy.net.interceptors.OnResponseListener {
                override fun onSuccess(data: Any?) {
                    finish()
                }
                override fun onError(code: String?, msg: String?, suCode: String?) {
                    finish()
                }
            })
    }

    private fun initView() {
        // The notice is HTML so that its warning lines show in red and the other lines in gray.
        binding.tvLogOutTip.text = Html.fromHtml(
            "<b><tt><font color= \"#333333\">注销账号前确认以下内容</font></tt></b><br><br>\n" +
                    "<font color= \"#D83030\">1、注销后您的账号内的资产和权益将被清除</font><br><br>\n" +
                    "<font color= \"#333333\">一旦注销，您的会员权益，历史记录等相关信息都会清除切无法找回。</font><br><br>\n" +
                    "<font color= \"#D83030\">2、账号是您本人拥有并处于安全状态账号为正常使用，无被盗风险</font><br><br>\n" +
                    "<font color= \"#D83030\">3、账号无任何纠纷，包括投诉举报</font>"
        )

        binding.btnLogOut.setOnClickListener {
            deleteUser()
        }

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(activity)

        // Must run before initView, because binding is lateinit and reading it earlier throws.
        binding = ActivityLogOutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()


    }
}
