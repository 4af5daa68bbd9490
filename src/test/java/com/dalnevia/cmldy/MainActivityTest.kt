/*
 * Checks MainActivity under Robolectric as a user meets it: tab switching, the back key and a
 * close event, the first-start guide and offer screens, the home dashboard's totals, and schedule
 * reminders. Each test saves any data it needs through SharePreferenceUtils, then builds
 * activities through their whole start-up with start(), and runs posted main-thread work with
 * idle() before asserting. The test that reads prices first points the app's server settings at a
 * local backend with startBackend() and stops it when done.
 */
package com.dalnevia.cmldy

import android.app.Notification
import android.app.NotificationManager
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dalnevia.cmldy.bean.AreaInfo
import com.dalnevia.cmldy.bean.EB_BackToFront
import com.dalnevia.cmldy.ui.ScreenDriver
import com.dalnevia.cmldy.ui.guide.AppGuideActivity
import com.dalnevia.cmldy.ui.guide.GuideActivity
import com.dalnevia.cmldy.ui.history.HistoryActivity
import com.dalnevia.cmldy.ui.home.HomeFragment
import com.dalnevia.cmldy.ui.mine.MineFragment
import com.dalnevia.cmldy.ui.schedule.ScheduleFragment
import com.dalnevia.cmldy.ui.schedule.ScheduleInfo
import com.dalnevia.cmldy.ui.tools.ToolFragment
import com.dalnevia.cmldy.utils.ScheduleReminder
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Tab ids in the same order as the fragment classes in the first test, so index 0 is home, 1
     * tools, 2 schedule and 3 mine.
     */
    private val tabs = listOf(R.id.tv_entryHome, R.id.tv_entryTool, R.id.tv_entrySchedule, R.id.tv_entryMine)

    /**
     * setup() takes the activity through create, start and resume, so its fragments and first tab
     * exist when this returns.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Runs the tasks queued on the main looper, such as fragment transactions posted by a click,
     * so their effect can be asserted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun startsOnHomeAndEachTabShowsItsFragment() {
        val activity = start()
        val fragments = listOf(HomeFragment::class.java, ToolFragment::class.java, ScheduleFragment::class.java, MineFragment::class.java)
        assertShown(activity, fragments, 0)
        // Visits tabs 1, 2 and 3 and then returns to 0, so leaving a tab for home is checked as
        // well as leaving home.
        for (i in listOf(1, 2, 3, 0)) {
            activity.findViewById<View>(tabs[i])!!.performClick()
            idle()
            assertShown(activity, fragments, i)
        }
    }

    /**
     * Exactly one tab is selected and exactly one fragment is visible. For index 2, only
     * tv_entrySchedule is selected and the visible list must equal [ScheduleFragment], so the
     * other fragments have to be hidden, not just covered.
     */
    private fun assertShown(activity: MainActivity, fragments: List<Class<*>>, index: Int) {
        tabs.forEachIndexed { i, id -> assertEquals(i == index, activity.findViewById<View>(id)!!.isSelected) }
        val visible = activity.supportFragmentManager.fragments.filter { it.isVisible }
        assertEquals(listOf(fragments[index]), visible.map { it.javaClass })
    }

    @Test
    fun backOnceToastsTwiceFinishesAndTheBackToFrontCloseFinishes() {
        val activity = start()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first press is consumed and only shows the hint toast, and the second press, sent
        // straight after it, finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertTrue(activity.isFinishing)

        val other = start()
        // A freshly started activity gets the close event through the default EventBus: the value
        // 1 leaves it open, and 3 finishes it.
        EventBus.getDefault().post(EB_BackToFront(1))
        assertFalse(other.isFinishing)
        EventBus.getDefault().post(EB_BackToFront(3))
        assertTrue(other.isFinishing)
    }

    @Test
    fun aFirstStartShowsTheGuideThenTheVipOfferAndASecondStartNeither() {
        // Started before the activity, so the offer screen's price requests reach the local
        // backend.
        val server = startBackend()
        val first = start()
        // A first start opens the guide for a result rather than as a plain start.
        val started = shadowOf(first).nextStartedActivityForResult
        assertEquals(GuideActivity::class.java.name, started.intent.component!!.className)
        // Turning the screen rebuilds the guide; its pages still lead on.
        val guide = Robolectric.buildActivity(GuideActivity::class.java, started.intent).setup().recreate().get()
        // The guide has three pages. Before each tap, the pager must be on that page. The tap goes
        // to the next button of the resumed page fragment, and the third tap finishes the guide.
        for (page in 0..2) {
            idle()
            assertEquals(page, guide.requireViewById<ViewPager>(R.id.guide_pages).currentItem)
            guide.supportFragmentManager.fragments.first { it.isResumed }.requireView().requireViewById<View>(R.id.next_btn).performClick()
        }
        assertTrue(guide.isFinishing)
        // Hands the guide's result back to the first activity, as the system would. This clears
        // the guide flag and lets the main activity open the offer screen.
        shadowOf(first).receiveResult(started.intent, shadowOf(guide).resultCode, shadowOf(guide).resultIntent)
        assertFalse(SharePreferenceUtils.getIsShowGuide(app))

        // The offer shows the backend's packages: month 19.90, year 68.00, lifetime 128.00.
        val offer = ScreenDriver.next<AppGuideActivity>(first)
        val price = { id: Int -> offer.requireViewById<TextView>(id).text.toString() }
        // The prices come from the server on another thread, so the test waits until the lifetime
        // price shows before checking the others. 5.67 is the year price per month: 68.00 / 12 =
        // 5.666…, rounded to two places.
        ScreenDriver.waitFor { price(R.id.tv_forever_price) == "128.00" }
        assertEquals(listOf("19.90", "19.90元/月", "68.00", "5.67元/月"),
            listOf(R.id.tv_month_price, R.id.tv_month_every, R.id.tv_year_price, R.id.tv_year_every).map(price))
        offer.requireViewById<View>(R.id.img_close).performClick()
        assertTrue(offer.isFinishing)
        // Closing the offer starts MainActivity. Its singleTask launch mode brings back the task's
        // existing instance instead of stacking a second one.
        val main = shadowOf(offer).nextStartedActivity.component!!
        assertEquals(MainActivity::class.java.name, main.className)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(main, 0).launchMode)
        // The backend is stopped before the second start, so that start cannot depend on it.
        server.stop()

        // Empties the started-activity queue, so a null below means the second start opened
        // neither the guide nor the offer.
        shadowOf(app).clearNextStartedActivities()
        assertNull(shadowOf(start()).nextStartedActivity)
    }

    @Test
    fun homeDashboardCountsTheSavedPlotsAndOpensHistory() {
        // Two saved plots give an area count of 2. The acreage of 4 comes from the records'
        // figures, not from their number.
        SharePreferenceUtils.saveAreaInfo(app, AreaInfo("a", 1L, 666.67, 100.0, emptyList()))
        SharePreferenceUtils.saveAreaInfo(app, AreaInfo("b", 2L, 2000.0, 180.0, emptyList()))
        val activity = start()
        assertEquals("2", activity.findViewById<TextView>(R.id.area_count)!!.text)
        assertEquals("4", activity.findViewById<TextView>(R.id.acreage_count)!!.text)
        // Drops anything queued during start-up, so the next started activity is the one the click
        // opened.
        shadowOf(activity).clearNextStartedActivities()
        activity.findViewById<View>(R.id.more)!!.performClick()
        assertEquals(HistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun todaysEnabledSchedulesRemindAtTheirTime() {
        // Clears the reminder singleton, since a static field can outlive a test, so the reminder
        // is built again for this test's application.
        ReflectionHelpers.setStaticField(ScheduleReminder::class.java, "INSTANCE", null)
        start() // the first start in a run is slow
        // Reminders keep whole seconds: due at the second after next, and not across midnight.
        while (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 23 && Calendar.getInstance().get(Calendar.MINUTE) == 59) Thread.sleep(1000)
        // Rounds the due time down to a whole second and adds two seconds, so it is 1 to 2 s
        // ahead. For example, now = 10_400 ms gives (10 + 2) * 1000 = 12_000, which is 1.6 s away.
        val due = (System.currentTimeMillis() / 1000 + 2) * 1000
        // Maps Calendar's Sunday=1…Saturday=7 to Monday=1…Sunday=7. Sunday: (1 + 5) % 7 + 1 = 7.
        // Monday: (2 + 5) % 7 + 1 = 1.
        val today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
        SharePreferenceUtils.saveScheduleInfo(app, ScheduleInfo("a", "due", due, mutableSetOf(today)))
        // today % 7 + 1 is tomorrow, so Sunday 7 becomes Monday 1. This schedule and the
        // switched-off one after it must stay silent, leaving only "a".
        SharePreferenceUtils.saveScheduleInfo(app, ScheduleInfo("b", "other day", due, mutableSetOf(today % 7 + 1)))
        SharePreferenceUtils.saveScheduleInfo(app, ScheduleInfo("c", "off", due, mutableSetOf(today), isOpen = false))
        // This start reads the three saved schedules and sets up today's reminders.
        start()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
        // The no-early-notification check runs only when more than 300 ms remain, so a slow start
        // cannot push it past the due time.
        if (due - System.currentTimeMillis() > 300) {
            idle()
            assertEquals(0, notifications.size())
        }
        // Sleeps on the real clock until 300 ms after the due time, then runs the posted work.
        // Exactly one notification, for schedule "a", is expected.
        Thread.sleep(due + 300 - System.currentTimeMillis())
        idle()
        assertEquals(listOf("日程:due"), notifications.allNotifications.map { it.extras.getString(Notification.EXTRA_TEXT) })
    }
}
