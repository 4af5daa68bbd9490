/*
 * Passes events to Umeng's MobclickAgent with the application context. The manager's trackEvent
 * defaults to this provider's name, "Umeng", once it is registered.
 */
package com.dalnevia.cmldy.analytics

import com.dalnevia.cmldy.MyApplication
import com.umeng.analytics.MobclickAgent

/**
 * 描述：友盟服务提供商
 */

class UmengAnalyticsProvider : AnalyticsProvider {
    companion object {
        val providerName = "Umeng"
    }

    override fun trackEvent(eventName: String) {
        MobclickAgent.onEvent(MyApplication.getContext(), eventName)
    }
    override fun trackEvent(eventName: String, params: HashMap<String, Any>) {
        MobclickAgent.onEventObject(MyApplication.getContext(), eventName, params)
    }
}
