package com.dalnevia.cmldy

import android.content.Intent
import android.os.Bundle
import com.dalnevia.cmldy.net.ConfigNet
import com.dalnevia.cmldy.net.LoginNet
import com.dalnevia.cmldy.net.Net
import com.dalnevia.cmldy.utils.Utils
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.backend.BackendServer

/** Starts the backend stand-in and points every server setting of the app at it. */
fun startBackend(contact: Long = 4001234567): BackendServer {
    val server = BackendServer(contact)
    // All six settings take the same URL; a setting left out keeps its own value, and its requests
    // miss this server.
    Net.baseUrl = server.baseUrl()
    LoginNet.baseUrl = server.baseUrl()
    ConfigNet.baseUrl = server.baseUrl()
    WebViewActivity.docsBaseUrl = server.baseUrl()
    WebViewActivity.contactBaseUrl = server.baseUrl()
    Utils.agreementBaseUrl = server.baseUrl()
    return server
}

/** The intent by which the WeChat app hands resp to the app's entry activity, made with the WeChat SDK's own messaging. */
fun fromWeChat(resp: BaseResp, entry: Class<*>): Intent {
    val app = RuntimeEnvironment.getApplication()
    val extras = Bundle().apply {
        resp.toBundle(this)
        putString("wx_token_key", "com.tencent.mm.openapi.token")
    }
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        targetClassName = entry.name
        content = "weixin://sendresp?appid="
        bundle = extras
    })
    // Robolectric records the activity that send starts instead of running it, and
    // nextStartedActivity takes that intent off the queue (null if nothing was started).
    return shadowOf(app).nextStartedActivity
}
