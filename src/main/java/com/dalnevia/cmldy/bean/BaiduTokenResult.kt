package com.dalnevia.cmldy.bean

/**
 * Token answer of the Baidu AI oauth endpoint; expires_in is in seconds, timestamp is set by the
 * app when the token arrives.
 */
data class BaiduTokenResult(var access_token: String?, var expires_in: Long, var timestamp: Long)
