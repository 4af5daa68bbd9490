/*
 * Handles membership signing in two kinds of launch of the same activity. A normal launch reads
 * the "isGuide" extra and calls sign, which asks the server for a URL for this package and opens
 * it with ACTION_VIEW under signCode. A launch whose intent has scheme "svkj" skips signing, shows
 * a success toast, refreshes the user and closes. Every path ends in quitVipActivity.
 */
package com.dalnevia.cmldy.ui.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.dalnevia.cmldy.MainActivity
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.net.ServerApi
import com.dalnevia.cmldy.net.interceptors.OnResponseListener
import com.dalnevia.cmldy.utils.ToastUtil

class VipSignActivity: AppCompatActivity() {

    companion object {
        const val TAG = "VipSignActivity"
        /**
         * Request code for the signing page; onActivityResult refreshes on this code whatever
         * resultCode comes back.
         */
        const val signCode = 10001
    }

    private var isFromGuide: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On the "svkj" launch isGuide is never read, so isFromGuide stays false and the screen
        // closes with result 201.
        if (intent.scheme == "svkj") {
            ToastUtil.showToast(this, "签约成功！")
            getUserInfo()
        } else {
            isFromGuide = intent.getBooleanExtra("isGuide", false)

            sign()
        }
    }

    //获取最新用户信息
    private fun getUserInfo() {
        //更新个人信息
        ServerApi.flushUserInfo(MyApplication.getUserId_2(),
            object : OnResponseListener {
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

    override fun onBackPressed() {
        onBack()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == signCode) {
            getUserInfo()
        }
    }

    private fun onBack() {
        quitVipActivity()
    }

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
    fun sign() {
        ServerApi.userSign(packageName, object : OnResponseListener {
            override fun onSuccess(o: Any?) {
                // Only a non-null String is used; anything else returns without closing, leaving
                // the screen open.
                if (o == null) return
                if (o !is String) return
                val uri = Uri.parse(o)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivityForResult(intent, signCode)
            }

            // A failed request closes the screen at once.
            override fun onError(code: String?, oMsg: String?, data: String?) {
                ToastUtil.showToastOnUi(this@VipSignActivity, "创建订单失败！")
                Log.d(TAG, "onError: code=$code msg=$oMsg data=$data")
                quitVipActivity()
            }
        })
    }
}
