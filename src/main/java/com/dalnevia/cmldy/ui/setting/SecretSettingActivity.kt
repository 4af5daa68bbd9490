/*
 * Privacy centre: two rows that open WebViewActivity with document numbers 4 and 5, and a back
 * button.
 */
package com.dalnevia.cmldy.ui.setting

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.WebViewActivity
import com.dalnevia.cmldy.utils.Utils

/**
 * Privacy centre: the personal-information list and the SDK sharing list (web documents 4 and 5).
 */
class SecretSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        setContentView(R.layout.activity_secret_setting)
        findViewById<View>(R.id.img_back)!!.setOnClickListener { onBackPressed() }
        // The numbers pick which document WebViewActivity shows; this page just passes them.
        findViewById<View>(R.id.v_personal_info)!!.setOnClickListener { WebViewActivity.goWebView(this, 4) }
        findViewById<View>(R.id.v_sdk_list)!!.setOnClickListener { WebViewActivity.goWebView(this, 5) }
    }
}
