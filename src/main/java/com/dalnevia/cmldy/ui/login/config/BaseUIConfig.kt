package com.dalnevia.cmldy.ui.login.config

import android.app.Activity
import com.dalnevia.cmldy.ConstantsPool
import com.umeng.umverify.UMVerifyHelper

/**
 * The authorisation page look of a UI type. The one-click login SDK here (a stand-in) shows no
 * authorisation page and takes no look, so configuring and releasing it have nothing to do.
 */
open class BaseUIConfig(val type: ConstantsPool.UI_TYPE, val activity: Activity, val authHelper: UMVerifyHelper) :
    AuthPageConfig {
    override fun configAuthPage() {}

    override fun release() {}

    companion object {
        /**
         * JvmStatic lets Java callers write BaseUIConfig.init without going through Companion.
         * Every UI type gets the same config.
         */
        @JvmStatic
        fun init(type: ConstantsPool.UI_TYPE, activity: Activity, authHelper: UMVerifyHelper): AuthPageConfig =
            BaseUIConfig(type, activity, authHelper)
    }
}
