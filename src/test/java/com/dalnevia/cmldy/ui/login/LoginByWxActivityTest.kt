/*
 * Checks the WeChat login path against a backend started for the test. Pressing the login button
 * with no WeChat app only shows a toast. A SendAuth response delivered to WXEntryActivity then
 * carries an authorisation code to the backend, which refuses it. The login screen must stay open
 * with a cancelled result.
 */
package com.dalnevia.cmldy.ui.login

import android.app.Activity
import android.view.View
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.fromWeChat
import com.dalnevia.cmldy.startBackend
import com.dalnevia.cmldy.ui.ScreenDriver.waitFor
import com.dalnevia.cmldy.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginByWxActivityTest {
    /**
     * Started as each test instance is built, so every test has its own backend; tearDown stops it
     * after the test.
     */
    private val server = startBackend()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun weChatLoginFailsAndSaysSo() {
        val controller = Robolectric.buildActivity(LoginByWxActivity::class.java).setup()
        val login = controller.get()
        login.requireViewById<View>(R.id.tv_wx_login).performClick()
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())

        // The WeChat app answers with an authorisation code; the backend refuses the login.
        val resp = SendAuth.Resp().apply { errCode = 0; code = "code-1" }
        // Building WXEntryActivity with the intent from fromWeChat is how the authorisation
        // response reaches the app.
        Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(resp, WXEntryActivity::class.java)).setup()
        // The backend's answer arrives asynchronously, so the test waits until the toast differs
        // from the earlier one before reading it.
        waitFor { ShadowToast.getTextOfLatestToast() != "未安装微信" }
        assertEquals("登录失败：登录服务不可用", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        // No result was set on failure, so the login screen still holds the cancelled result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).resultCode)
        controller.destroy()
    }
}
