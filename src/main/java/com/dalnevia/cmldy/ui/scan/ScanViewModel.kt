/*
 * Supplies an access token to a callback, reusing the token cached in MyApplication while it has
 * not expired. Otherwise it requests a new token inside an IO coroutine, stamps it with the
 * current time and caches it. On error it clears the cache and passes null.
 */
package com.dalnevia.cmldy.ui.scan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.bean.BaiduTokenResult
import com.dalnevia.cmldy.net.BaiduApi
import com.dalnevia.cmldy.net.interceptors.OnResponseListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanViewModel:ViewModel() {
    fun getToken(token:((String?)->Unit)){
        MyApplication.baiduTokenInfo?.let {
            // The cached token is reused while the current time is no later than its saved
            // timestamp (ms) plus expires_in (s).
            if (System.currentTimeMillis() <= (it.expires_in * 1000 + it.timestamp)){
                // On the cached path the callback runs synchronously on the caller's thread.
                token(it.access_token)
                return
            }
        }
        // Example: with expires_in = 3600, a token stays reusable for 3,600,000 ms after its
        // timestamp.
        viewModelScope.launch(Dispatchers.IO) {
            val listener = object : OnResponseListener{
                override fun onSuccess(o: Any) {
                    (o as BaiduTokenResult).let { result ->
                        result.timestamp = System.currentTimeMillis()
                        MyApplication.baiduTokenInfo = result
                        token(result.access_token)
                    }
                }
                override fun onError(code: String, message: String, data: String) {
                    MyApplication.baiduTokenInfo = null
                    token(null)
                }
            }
            BaiduApi.getBaiduAccessToken(listener)
        }
    }
}
