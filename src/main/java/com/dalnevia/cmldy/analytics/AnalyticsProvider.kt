package com.dalnevia.cmldy.analytics

/**
 * Implementations get keys and values that the caller has already made non-null, as the HashMap
 * types require.
 */
interface AnalyticsProvider {
    /*
    * 发送自定义事件
    * @param eventName                     自定义事件的ID
    */
    fun trackEvent(eventName: String)

    /*
     * 发送自定义事件
     * @param eventName                     自定义事件的ID
     * @param params                HashMap类型。key为String为此事件的某个属性或者标签，val为可修改的值对象(此对象多为String类型)。注意：key，val均不能为null。
     *
     */
    fun trackEvent(eventName: String, params: HashMap<String, Any>)
}
