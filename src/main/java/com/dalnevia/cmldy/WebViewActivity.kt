/*
 * Shows one of six document pages in a WebView, picked by the integer "type" extra that goWebView
 * puts on the launching Intent. initViews wires the back button and title, sets up the WebView,
 * then branches on type. Types 0, 1, 3, 4 and 5 load a remote page. Type 2 reads a raw HTML
 * template, fetches contact info on an IO coroutine, fills two placeholders and loads the result
 * on the main thread. docsBaseUrl and contactBaseUrl are mutable companion fields read when
 * initViews runs, so they must be set before the activity starts.
 */
package com.dalnevia.cmldy

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dalnevia.cmldy.base.BaseActivity
import com.dalnevia.cmldy.bean.ContactInfo
import com.dalnevia.cmldy.utils.ContactInfoUtils
import com.dalnevia.cmldy.utils.OptionError
import com.dalnevia.cmldy.utils.OptionSuccess
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.dalnevia.cmldy.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class WebViewActivity : BaseActivity() {
    lateinit var webView: WebView
    /**
     * Set from the Intent in initViews; it stays 0 when there are no extras, and in that case no
     * page is loaded at all.
     */
    var type = 0

    companion object {
        /** Base address of the documents (system property cmldy.docs.url); runs and tests point it at the local stand-in. */
        @JvmField
        var docsBaseUrl: String = System.getProperty("cmldy.docs.url", "https://docs.example/")

        /** Base address of the contact server (system property cmldy.contact.url); runs and tests point it at the local stand-in. */
        @JvmField
        var contactBaseUrl: String = System.getProperty("cmldy.contact.url", "http://203.0.113.10:8087/")

        /**
         * Stores type under the key "type", which is the same key initViews reads back with
         * getInt.
         */
        @JvmStatic
        fun goWebView(context: Context, type: Int) {
            context.startActivity(
                Intent(
                    context,
                    WebViewActivity::class.java
                ).putExtra("type", type)
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    @Throws(IOException::class)
    fun getStringFromRaw(resourceId: Int?): String {
        val inputStream = resources.openRawResource(resourceId!!)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val sb = StringBuilder()
        var line: String?
        while (reader.readLine().also { line = it } != null) {
            sb.append(line)
        }
        return sb.toString()
    }

    /**
     * The fixed endpoint path is appended directly, so contactBaseUrl must end with a slash; the
     * app's own package name is the only query parameter.
     */
    private fun getContactUrl(): String {
        return contactBaseUrl + "api/appinfo/contact/selContact?packageName=" + packageName
    }

    override fun initViews() {
        webView = findViewById(R.id.webView)!!
        val ll_head = findViewById<View>(R.id.ll_head)!!
        val back = ll_head.findViewById<View>(R.id.rl_titleBack)!!
        back.setOnClickListener { finish() }
        val title = ll_head.findViewById<TextView>(R.id.tv_title)!!
        // isLoadInnerAd is inherited from BaseActivity and is only ever cleared here, never set.
        if (!SharePreferenceUtils.getAppStart(this)) {
            isLoadInnerAd = false
        }
        val webSettings = webView.settings
        //提高渲染的优先级
        //开启JavaScript支持
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.javaScriptEnabled = true
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        //加入缩放功能
        webSettings.setBuiltInZoomControls(true)
        webSettings.setUseWideViewPort(true)
        webSettings.domStorageEnabled = true
        webSettings.blockNetworkImage = false
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Extras that lack a "type" key make getInt return 0, so such an Intent shows the type 0
        // page.
        if (intent.extras != null) {
            type = intent.extras!!.getInt("type")
            when (type) {
                0 -> {
                    title.text = "用户协议"
                    // The app name and theme are concatenated into the query string without URL
                    // encoding.
                    webView.loadUrl(docsBaseUrl + "util/yhxy.html?appName=" + getString(
                        R.string.app_name
                    ) + "&appTheme=" + Utils.getTheme()
                    )
                }

                1 -> {
                    title.text = "隐私政策"
                    webView.loadUrl(Utils.getSecretServiceUrl(MyApplication.getContext()))
                }

                2 -> {
                    title.text = "会员协议"
                    try {
                        // The template is read synchronously before the coroutine starts, and only
                        // this read is covered by the try; failures inside the launched coroutine
                        // do not reach this catch.
                        val vipServiceHtml = getStringFromRaw(R.raw.vip_service)
                        // lifecycleScope ties the request to the activity, so destroying the
                        // activity cancels it, and then withContext does not switch back to load
                        // the page.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val utils = ContactInfoUtils()
                            val contactUrl = getContactUrl();
                            val result = utils.request<ContactInfo>(contactUrl)

                            var contactInfoStr = ""
                            when (result) {
                                is OptionSuccess -> {
                                    // HTML-escaping makes the contact text show as plain text, so
                                    // "<b>" becomes "&lt;b&gt;"; on OptionError the empty string
                                    // removes the placeholder.
                                    contactInfoStr = TextUtils.htmlEncode("${result.data!!.contactInfo}")
                                }

                                is OptionError -> {
                                    // 请求失败时联系方式保持为空
                                }
                            }
                            // replace changes every occurrence, and APP_NAME is replaced first, so
                            // any CONTACT_INFO text inside the app name would also be replaced on
                            // the next line.
                            var finalHtml =
                                vipServiceHtml.replace("APP_NAME", getString(R.string.app_name))
                            finalHtml = finalHtml.replace("CONTACT_INFO", contactInfoStr)
                            // 3. 切回主线程加载 WebView
                            withContext(Dispatchers.Main) {
                                // loadData is given the page base64-encoded with no base URL,
                                // so relative links or resources inside vip_service cannot resolve
                                // against any origin.
                                webView.loadData(
                                    Base64.encodeToString(finalHtml.toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
                                    "text/html; charset=utf-8",
                                    "base64"
                                )
                            }
                        }
                    } catch (e: IOException) {
                        throw RuntimeException(e)
                    }
                }

                3 -> {
                    title.text = "自动续费规则"
                    webView.loadUrl(docsBaseUrl + "util/xfxy.html?appName=" + getString(
                        R.string.app_name
                    ) + "&appTheme=" + Utils.getTheme()
                    )
                }

                4 -> {
                    title.text = "个人信息收集清单"
                    // Types 4 and 5 load fixed pages with no app name or theme parameters.
                    webView.loadUrl(docsBaseUrl + "util/info.html")
                }

                5 -> {
                    title.text = "SDK共享清单"
                    webView.loadUrl(docsBaseUrl + "util/sdk.html")
                }
            }
        }
    }
}
