/*
 * Checks the profile page and the privacy centre. Each entry row must start the expected activity,
 * and the web-view rows and privacy rows must pass their own values in the "type" extra. The shown
 * user name must follow the signed-in test user. The fragment is hosted in a bare
 * AppCompatActivity built for each test instance and added into android.R.id.content. tearDown
 * resets the test user, so a signed-in state from one test does not carry into the next.
 */
package com.dalnevia.cmldy.ui.mine

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.WebViewActivity
import com.dalnevia.cmldy.ui.setting.SecretSettingActivity
import com.hhjz.adlib.HHADSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val host = controller.get()

    private fun showMine(): View {
        // commitNow runs the add at once, so the fragment's views are in place when the content
        // view is returned and looked up.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        return host.requireViewById(android.R.id.content)
    }

    @After
    fun tearDown() {
        HHADSDK.setTestUser("", false)
    }

    @Test
    fun eachMineEntryOpensItsPage() {
        val mine = showMine()
        assertEquals("1.0.0", mine.requireViewById<TextView>(R.id.version_tip).text.toString())
        val entries = listOf(
            R.id.v_suggest to SuggestionActivity::class.java, R.id.v_agreement to WebViewActivity::class.java,
            R.id.v_policy to WebViewActivity::class.java, R.id.v_secret_center to SecretSettingActivity::class.java,
            R.id.v_personal_center to PersonalCenterActivity::class.java, R.id.v_setting to SettingActivity::class.java
        )
        val types = mutableListOf<Int>()
        for ((id, page) in entries) {
            mine.requireViewById<View>(id).performClick()
            // nextStartedActivity hands back the oldest start not yet read, so each click is
            // matched with the intent it made as long as every click starts one activity.
            val started = shadowOf(host).nextStartedActivity
            assertEquals(page.name, started.component!!.className)
            // Only the web-view rows record their type; the -1 default would show if the extra
            // were missing.
            if (page == WebViewActivity::class.java) types.add(started.getIntExtra("type", -1))
        }
        // The agreement row comes before the policy row in the list above, so their types must
        // read 0 then 1.
        assertEquals(listOf(0, 1), types)
    }

    @Test
    fun privacyCentreOpensThePersonalInfoAndSdkLists() {
        val centre = Robolectric.buildActivity(SecretSettingActivity::class.java).setup().get()
        val types = listOf(R.id.v_personal_info, R.id.v_sdk_list).map {
            centre.requireViewById<View>(it).performClick()
            // Each privacy row starts a page whose "type" extra is collected; the two rows must
            // give 4 and 5 in that order.
            shadowOf(centre).nextStartedActivity.getIntExtra("type", -1)
        }
        assertEquals(listOf(4, 5), types)
    }

    @Test
    fun aSignedInUserShowsOnTheMinePage() {
        val name = showMine().requireViewById<TextView>(R.id.tv_user_name)
        assertEquals("点击登录", name.text.toString())
        HHADSDK.setTestUser("小明", false)
        // The view is kept from before sign-in, so the label must change when the host is paused
        // and resumed, without a rebuild.
        controller.pause().resume()
        assertEquals("小明", name.text.toString())
    }
}
