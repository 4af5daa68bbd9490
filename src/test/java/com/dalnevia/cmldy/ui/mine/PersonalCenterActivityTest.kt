/*
 * Covers the two ways out of the personal centre for a test user set through HHADSDK. One is
 * logging out, which only takes effect once the confirm dialog is tapped. The other is cancelling
 * the account through LogOutActivity. After each step the user is read back with getUserInfo on
 * the application context, and after either way out the user is a visitor. Cancelling again as a
 * visitor only shows a toast and keeps the page open.
 */
package com.dalnevia.cmldy.ui.mine

import android.view.View
import android.widget.TextView
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.ui.login.LogOutActivity
import com.hhjz.adlib.HHADSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PersonalCenterActivityTest {
    private val app = MyApplication.getContext()

    @After
    fun tearDown() {
        HHADSDK.setTestUser("", false)
    }

    @Test
    fun personalCentreShowsTheUserAndLogsOutAfterConfirming() {
        HHADSDK.setTestUser("小明", true)
        val centre = Robolectric.buildActivity(PersonalCenterActivity::class.java).setup().get()
        assertEquals("小明", centre.requireViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals(View.VISIBLE, centre.requireViewById<View>(R.id.img_vip_tag).visibility)
        centre.requireViewById<View>(R.id.v_log_out).performClick()
        // Clicking the row only shows the dialog, so the user is still signed in until tv_confirm
        // is pressed.
        assertFalse(HHADSDK.getUserInfo(app).isVisitor)
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(HHADSDK.getUserInfo(app).isVisitor)
        assertTrue(centre.isFinishing)
    }

    @Test
    fun cancellingTheAccountDeletesItAndAVisitorHasNoneToCancel() {
        HHADSDK.setTestUser("小明", false)
        val centre = Robolectric.buildActivity(PersonalCenterActivity::class.java).setup().get()
        centre.requireViewById<View>(R.id.v_cancel_account).performClick()
        val started = shadowOf(centre).nextStartedActivity
        assertEquals(LogOutActivity::class.java.name, started.component!!.className)
        // The started intent is replayed into a built LogOutActivity, so the page gets whatever
        // extras the centre put on it.
        val cancel = Robolectric.buildActivity(LogOutActivity::class.java, started).setup().get()
        cancel.requireViewById<View>(R.id.btn_log_out).performClick()
        // Draining the main looper lets work posted by the click run before the toast and the user
        // state are read.
        ShadowLooper.idleMainLooper()
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        assertTrue(HHADSDK.getUserInfo(app).isVisitor)
        assertTrue(cancel.isFinishing)

        // Built with no intent after the account is gone, so this page runs for a visitor.
        val again = Robolectric.buildActivity(LogOutActivity::class.java).setup().get()
        again.requireViewById<View>(R.id.btn_log_out).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("未登录", ShadowToast.getTextOfLatestToast())
        // With no account the click shows 未登录 and the page does not close.
        assertFalse(again.isFinishing)
    }
}
