/*
 * Sends custom analytics events to providers stored by name. trackEvent finds the provider and
 * passes the event on, with or without parameters. By default it uses the Umeng provider's name.
 * getInstance is synchronized and hands out one shared instance. Providers must be added before
 * events are tracked, because an event for an unregistered name is silently dropped.
 */
package com.dalnevia.cmldy.analytics

//统计分析事件管理类
class AnalyticsManager private constructor() {

    //按服务提供商名称存储
    private val providers = LinkedHashMap<String, AnalyticsProvider>()
    /*
    * 添加自定义服务提供商
     */
    fun addProvider(providerName: String, provider: AnalyticsProvider) {
        // Registering a name again replaces the earlier provider.
        providers[providerName] = provider
    }

    /*
     * 发送自定义事件
     * @param providerName                  服务提供商名称
     * @param eventName                     自定义事件的ID
     * @param map                HashMap类型。key为String为此事件的某个属性或者标签，val为可修改的值对象(此对象多为String类型)。注意：key，val均不能为null。
     *
     */
    fun trackEvent(eventName: String, map: HashMap<String, Any>? = null, providerName: String = UmengAnalyticsProvider.providerName) {
        if (map == null) {
            providers[providerName]?.trackEvent(eventName)
        } else {
            providers[providerName]?.trackEvent(eventName, map)
        }
    }
    companion object {
        /**
         * Created lazily on the first getInstance call.
         */
        private var instance: AnalyticsManager? = null
        @Synchronized
        fun getInstance(): AnalyticsManager {
            if (instance == null) {
                instance = AnalyticsManager()
            }
            return instance!!
        }
    }
}
