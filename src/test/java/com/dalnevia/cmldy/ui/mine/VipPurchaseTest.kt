/*
 * Checks that the VIP package page and the auto-renew page leave the user unpaid when no payment
 * completes. On the package page a visitor is first sent to one-click login, which fails here.
 * Only after a test user is signed in does pressing pay reach the unpaid toast. The protocol
 * control is clicked before paying, and tearDown resets the test user.
 */
package com.dalnevia.cmldy.ui.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.R
import com.hhjz.adlib.HHADSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {
    @After
    fun tearDown() {
        HHADSDK.setTestUser("", false)
    }

    @Test
    fun packagePageLogsAVisitorInFirstAndAnswersUnpaid() {
        val page = Robolectric.buildActivity(BecomeVipActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The three packages are listed only after the main looper has run the list's setup.
        assertEquals(3, page.requireViewById<RecyclerView>(R.id.rv_package).adapter!!.itemCount)
        page.requireViewById<View>(R.id.tv_check_vip_protocol).performClick()
        page.requireViewById<View>(R.id.tv_pay).performClick()
        ShadowLooper.idleMainLooper()
        // One-click login fails here, so nothing is paid and the user stays a visitor.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The failed login path shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(HHADSDK.getUserInfo(page).isVisitor)

        HHADSDK.setTestUser("小明", false)
        page.requireViewById<View>(R.id.tv_pay).performClick()
        // The toast starts with a package name, here 月度会员, before the unpaid notice.
        assertEquals("月度会员：支付未完成", ShadowToast.getTextOfLatestToast())
        assertFalse(HHADSDK.getUserInfo(page).isVip(page))
    }

    @Test
    fun autoRenewPageAnswersUnpaid() {
        val page = Robolectric.buildActivity(BecomeVipSignActivity::class.java).setup().get()
        // tv_agree is hidden on this page, so pay is pressed with no agreement step.
        assertEquals(View.GONE, page.requireViewById<View>(R.id.tv_agree).visibility)
        page.requireViewById<View>(R.id.pay).performClick()
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
    }
}
