/*
 * Drives the settings screen and the resolution picker under Robolectric, checking that each tap
 * stores a preference through SharePreferenceUtils and updates the selected state of its icon.
 * VIP-gated features are tried twice. As a visitor, a tap opens a dialog or BecomeVipActivity and
 * changes nothing. Once HHADSDK.setTestUser marks the user as VIP, the same tap takes effect. The
 * VIP dialog is looked up by its fragment tag only after the main looper has run, since the
 * fragment is added by a pending transaction. tearDown resets the test user so VIP state cannot
 * carry over into the next test.
 */
package com.dalnevia.cmldy.ui.mine

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.hhjz.adlib.HHADSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    /**
     * JUnit creates a new instance of the class per test, so each test gets its own fully set-up
     * SettingActivity.
     */
    private val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @After
    fun tearDown() {
        HHADSDK.setTestUser("", false)
    }

    @Test
    fun eachToggleIsStoredAndShown() {
        // Each triple pairs a clickable row with its indicator icon and the getter that reads the
        // stored flag, so one loop covers all four switches.
        val toggles = listOf<Triple<Int, Int, (Context) -> Boolean>>(
            Triple(R.id.v_saveOld, R.id.img_saveOld, SharePreferenceUtils::getKeepOriginStatus),
            Triple(R.id.v_vibrate, R.id.img_vibrate, SharePreferenceUtils::getTakePhotoVibrate),
            Triple(R.id.v_sound, R.id.img_sound, SharePreferenceUtils::getTakePhotoSound),
            Triple(R.id.v_guideLine, R.id.img_guideLine, SharePreferenceUtils::getReferenceLineStatus)
        )
        for ((row, icon, stored) in toggles) {
            // Reading the flag first keeps the check independent of the default value: a click
            // must flip whatever was stored before.
            val before = stored(settings)
            settings.requireViewById<View>(row).performClick()
            assertEquals(!before, stored(settings))
            assertEquals(!before, settings.requireViewById<View>(icon).isSelected)
        }
        settings.requireViewById<View>(R.id.v_resolution).performClick()
        // The resolution row is not a toggle; it only starts ResolutionActivity.
        assertEquals(ResolutionActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun officialWatermarkAsksAVisitorToBecomeVip() {
        settings.requireViewById<View>(R.id.v_official).performClick()
        // Runs the pending fragment transaction so the dialog is actually added before it is
        // looked up.
        ShadowLooper.idleMainLooper()
        val dialog = settings.supportFragmentManager.findFragmentByTag("VipDialog") as DialogFragment
        assertEquals("修改官方水印开关为VIP功能", dialog.requireView().requireViewById<TextView>(R.id.tv_title).text.toString())
        dialog.requireView().requireViewById<View>(R.id.tv_confirm).performClick()
        val vipPage = shadowOf(settings).nextStartedActivity
        assertEquals(BecomeVipActivity::class.java.name, vipPage.component!!.className)
        // Merely opening the purchase page must not switch the watermark on.
        assertFalse(SharePreferenceUtils.getOfficialWatermarkStatus(settings))
        // Once the purchase has made the user VIP, the page's answer goes back to the settings.
        HHADSDK.setTestUser("vip", true)
        val page = Robolectric.buildActivity(BecomeVipActivity::class.java, vipPage).setup().get()
        // The result code set by the VIP page is delivered to the settings screen as its activity
        // result, which is what turns the watermark on, selects the icon and shows the toast.
        shadowOf(settings).receiveResult(vipPage, shadowOf(page).resultCode, null)
        assertTrue(SharePreferenceUtils.getOfficialWatermarkStatus(settings))
        assertTrue(settings.requireViewById<View>(R.id.img_official).isSelected)
        assertEquals("开通会员成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theShownVipDialogComesBackAfterARotationAndCloses() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        screen.get().requireViewById<View>(R.id.v_official).performClick()
        ShadowLooper.idleMainLooper()
        // recreate() tears the activity down and rebuilds it as on a rotation; the dialog must
        // come back under the same tag in the new fragment manager.
        screen.recreate()
        ShadowLooper.idleMainLooper()
        val dialog = screen.get().supportFragmentManager.findFragmentByTag("VipDialog") as DialogFragment
        dialog.requireView().requireViewById<View>(R.id.tv_cancel).performClick()
        ShadowLooper.idleMainLooper()
        // After cancel and another looper pass, the dismissed dialog is no longer in the fragment
        // manager.
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("VipDialog"))
    }

    @Test
    fun officialWatermarkTogglesForAVip() {
        HHADSDK.setTestUser("vip", true)
        settings.requireViewById<View>(R.id.v_official).performClick()
        // For a VIP no page is started at all; the flag flips in place.
        assertNull(shadowOf(settings).nextStartedActivity)
        assertTrue(SharePreferenceUtils.getOfficialWatermarkStatus(settings))
        assertTrue(settings.requireViewById<View>(R.id.img_official).isSelected)
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun topResolutionIsForVipOnly() {
        val resolutions = Robolectric.buildActivity(ResolutionActivity::class.java).setup().get()
        val list = resolutions.requireViewById<RecyclerView>(R.id.resolution_list)
        fun tap(row: Int) {
            // Advancing the main looper by 100 ms lets pending layout and posted work finish
            // before the row's holder is fetched.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        }
        tap(2)
        assertEquals(2, SharePreferenceUtils.getSelectedResolutionId(resolutions))
        tap(4)
        assertEquals(BecomeVipActivity::class.java.name, shadowOf(resolutions).nextStartedActivity.component!!.className)
        // A refused VIP row leaves the earlier choice of 2 stored.
        assertEquals(2, SharePreferenceUtils.getSelectedResolutionId(resolutions))
        HHADSDK.setTestUser("vip", true)
        tap(4)
        assertEquals(4, SharePreferenceUtils.getSelectedResolutionId(resolutions))
        val back = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // A freshly created settings screen reads the stored id 4 and shows that resolution's size
        // text in its tip.
        assertEquals("4160x3120,约6.2MB", back.requireViewById<TextView>(R.id.resolution_tip).text.toString())
    }
}
