package com.dalnevia.cmldy.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalnevia.cmldy.utils.Utils
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener

/**
 * A plain screen: its layout, then initViews; an inner ad follows unless initViews turned
 * isLoadInnerAd off.
 */
abstract class BaseActivity : AppCompatActivity() {
    var isLoadInnerAd = true

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        setContentView(getLayoutId())
        // initViews runs before the check, so turning isLoadInnerAd off there skips the ad.
        initViews()
        if (isLoadInnerAd) {
            // No caller names this screen's slot; cp2 is the one the other screens leave free.
            HHADSDK.loadInner(this, "cp2", javaClass.simpleName, object : ADSDKListener {
                // The ad's results are ignored; the screen does not wait on them.
                override fun success() {}
                override fun error(code: Int, msg: String?) {}
                override fun show() {}
                override fun skip() {}
            })
        }
    }
}
