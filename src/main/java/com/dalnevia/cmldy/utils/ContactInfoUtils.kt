/*
 * Fetches a URL over HTTP with one shared OkHttp client and maps the outcome either to
 * OptionSuccess holding the Gson-parsed body or to OptionError with a message.
 */
package com.dalnevia.cmldy.utils

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

class ContactInfoUtils {

    companion object {
        /**
         * Created once in the companion and reused by every request; both connecting and reading
         * wait up to 60 seconds.
         */
        val client = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    suspend inline fun <reified T> request(string: String): OptionResult<T> {

        val request = Request.Builder()
            .url(string)
            .build()
        return try {
            val response = client.newCall(request).execute()
            response.use {
                // A non-2xx status returns an error before the body is read; use closes the
                // response either way.
                if (!it.isSuccessful)  return OptionError(message = "请求错误")
                val result = it.body?.string()
                try {
                    val parsed = Gson().fromJson(result, T::class.java)
                    OptionSuccess(parsed)
                } catch (e: Exception) {
                   return OptionError(message = "解析异常:${e.message}")
                }
            }
        } catch (e: Exception) {
            OptionError(message = e.message)
        }
    }
}
