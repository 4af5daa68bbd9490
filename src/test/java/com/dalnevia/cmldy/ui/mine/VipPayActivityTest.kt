/*
 * Runs the VIP payment and auto-renew signing screens against a local backend and checks how each
 * one ends. The cases are an unpaid Alipay order, a signing page that closes, a WeChat pay result
 * delivered through WXPayEntryActivity, and a paid visitor whose one-click login fails. A pay
 * result built as a separate WXPayEntryActivity must reach the VipPayActivity that is still open.
 * So that screen is built first and destroyed only after the checks. waitFor polls until the
 * screen's asynchronous work has shown a toast, started an activity or finished. The result code
 * 201 and request code 200 are asserted as the screens set them.
 */
package com.dalnevia.cmldy.ui.mine

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.dalnevia.cmldy.fromWeChat
import com.dalnevia.cmldy.startBackend
import com.dalnevia.cmldy.ui.login.LoginByVerifyCodeActivity
import com.dalnevia.cmldy.ui.ScreenDriver.waitFor
import com.dalnevia.cmldy.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipPayActivityTest {
    private val server = startBackend()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun autoRenewOrderPaidWithAlipayAnswersUnpaid() {
        // Registers an activity that answers alipays: VIEW intents, so the package manager reports
        // Alipay as installed and the pay screen takes that path.
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val alipay = ComponentName("com.eg.android.AlipayGphone", "com.alipay.Pay")
        pm.addActivityIfNotPresent(alipay)
        pm.addIntentFilterForActivity(alipay, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("alipays")
        })
        val activity = Robolectric.buildActivity(VipPayActivity::class.java).setup().get()
        // The order request and its answer arrive asynchronously, so the test polls until the
        // screen closes itself with the failure toast.
        waitFor { activity.isFinishing }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertEquals(201, shadowOf(activity).resultCode)
    }

    @Test
    fun alipaySigningOpensTheSigningPageAndReturnsWhenItCloses() {
        val activity = Robolectric.buildActivity(VipSignActivity::class.java).setup().get()
        var signing: Intent? = null
        // The signing intent is saved inside the poll, because reading
        // nextStartedActivityForResult takes it off the queue.
        waitFor { shadowOf(activity).nextStartedActivityForResult?.also { signing = it.intent } != null }
        assertEquals(server.baseUrl() + "util/sign.html", signing!!.dataString)
        // Handing back result code 0 with no data counts as the signing page closing.
        shadowOf(activity).receiveResult(signing, 0, null)
        assertTrue(activity.isFinishing)
        assertEquals(201, shadowOf(activity).resultCode)
    }

    @Test
    fun weChatPayResultReachesTheWaitingPayScreen() {
        val controller = Robolectric.buildActivity(VipPayActivity::class.java).setup()
        val activity = controller.get()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // No Alipay activity is registered in this test, so the screen reports it missing; the
        // WeChat result is delivered only after this toast.
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast())
        // fromWeChat wraps the PayResp in an intent for WXPayEntryActivity; a user cancel must end
        // the waiting pay screen as a failure.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }, WXPayEntryActivity::class.java)).setup()
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        assertEquals(201, shadowOf(activity).resultCode)
        // Destroying the controller closes the pay screen so it does not stay alive after the
        // test.
        controller.destroy()
    }

    @Test
    fun paidVisitorWhoseOneClickLoginFailsIsSentToSmsLogin() {
        val controller = Robolectric.buildActivity(VipPayActivity::class.java).setup()
        val activity = controller.get()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }, WXPayEntryActivity::class.java)).setup()
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast())
        // Idling lets the failed one-click login run, after which the screen starts SMS login for
        // a result instead of finishing.
        ShadowLooper.idleMainLooper()
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginByVerifyCodeActivity::class.java.name, login.intent.component!!.className)
        assertEquals(200, login.requestCode)
        assertFalse(activity.isFinishing)
        controller.destroy()
    }
}
