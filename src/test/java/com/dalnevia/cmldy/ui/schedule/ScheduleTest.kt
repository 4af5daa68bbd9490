/*
 * Drives the schedule screens end to end: the list fragment opens the add screen, `fill` enters a
 * name, time and weekdays through the rename popup, the picker dialog and the day buttons, and
 * saving closes the screen. The first test adds two schedules, one with a picture sent back
 * through the picture selector's result listener. It then reads them from the list rows and from
 * SharePreferenceUtils, reopens and resaves one, and swipes one away, checking order and uuid
 * after each step. Every list check comes after `host.pause().resume()` or a swipe, because that
 * is when the rows match storage. The second test posts one reminder and checks its notification.
 */
package com.dalnevia.cmldy.ui.schedule

import android.app.Notification
import android.app.NotificationManager
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.ui.ScreenDriver.find
import com.dalnevia.cmldy.ui.ScreenDriver.forgetPickerTaps
import com.dalnevia.cmldy.ui.ScreenDriver.host
import com.dalnevia.cmldy.ui.ScreenDriver.idle
import com.dalnevia.cmldy.ui.ScreenDriver.next
import com.dalnevia.cmldy.ui.ScreenDriver.rows
import com.dalnevia.cmldy.ui.ScreenDriver.swipeDelete
import com.dalnevia.cmldy.utils.ScheduleReminder
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    /**
     * The test application, used for its shadow popups, cache directory, preferences and
     * notification manager.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Fills the add screen: name through the rename popup, time through the picker, weekdays. */
    private fun fill(screen: ScheduleAddActivity, name: String, hms: List<Int>, vararg days: Int) {
        screen.binding.name.performClick()
        // Runs the main looper so the popup opened by the tap exists before `latestPopupWindow` is
        // read.
        idle()
        val rename = shadowOf(app).latestPopupWindow.contentView
        rename.findViewById<EditText>(R.id.name)!!.setText(name)
        rename.findViewById<android.view.View>(R.id.confirm)!!.performClick()
        screen.binding.time.performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val wheels = mutableListOf<NumberPicker>()
        // The predicate always returns false, so `find` keeps walking and collects every
        // NumberPicker instead of stopping at the first.
        find(picker) { if (it is NumberPicker) wheels += it; false }
        // Example: listOf(8, 30, 5) sets the wheels to 8, 30 and 5, which the screen shows as
        // "08.30.05".
        wheels.zip(hms).forEach { (wheel, v) -> wheel.value = v }
        (find(picker) { it is Button && it.text == "确定" } as Button).performClick()
        val week = listOf(screen.binding.mon, screen.binding.tue, screen.binding.wed, screen.binding.thu,
            screen.binding.fri, screen.binding.sat, screen.binding.sun)
        // Example: days 3 and 1 tap `week[2]` (Wednesday) and `week[0]` (Monday).
        days.forEach { week[it - 1].performClick() }
    }

    @Test
    fun schedulesAreAddedOpenedSavedAgainAndDeletedThroughTheScreens() {
        val fragment = ScheduleFragment()
        val host = host(fragment)
        val activity = host.get()

        fragment.binding.add.performClick()
        var screen = next<ScheduleAddActivity>(activity)
        // The days are given out of order; storage keeps them as the set {1, 3}, and the row text
        // lists them in weekday order.
        fill(screen, "Water the beds", listOf(8, 30, 5), 3, 1)
        assertEquals("08.30.05", screen.binding.time.text.toString())
        // The picture comes back from the picker and is copied under files/schedule/.
        forgetPickerTaps()
        screen.binding.image.performClick()
        next<PictureSelectorSupporterActivity>(screen)
        // Three known bytes, so the copy under files/schedule/ can be compared byte for byte
        // later.
        val picked = File(app.cacheDir, "beds.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The result goes straight to the selector's listener; the screen reads `realPath` to copy
        // the file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = picked.path }))
        screen.binding.save.performClick()
        // A save with a name, time and days finishes the add screen.
        assertTrue(screen.isFinishing)

        fragment.binding.add.performClick()
        screen = next(activity)
        fill(screen, "Feed hens", listOf(18, 0, 0), 7)
        screen.binding.save.performClick()

        // Pausing and resuming the host makes the fragment show the stored schedules, in the order
        // they were saved.
        host.pause().resume()
        var shown = rows<ScheduleAdapter.ScheduleInfoViewHolder>(fragment.binding.scheduleList).map { it.binding }
        assertEquals(listOf("Water the beds", "Feed hens"), shown.map { it.title.text.toString() })
        assertEquals(listOf("08时30分05秒", "18时00分00秒"), shown.map { it.time.text.toString() })
        assertEquals(listOf("一三", "七"), shown.map { it.week.text.toString() })
        assertTrue(shown.all { it.enable.isSelected })
        // Index 0 is "Water the beds", the schedule that has the picture.
        val first = SharePreferenceUtils.getScheduleInfos(app)!![0]
        assertEquals(setOf(1, 3), first.repeat)
        assertEquals(byteArrayOf(1, 2, 3).toList(), File(first.imagePath).readBytes().toList())
        // The copy's name is the picked file's name with "schedule-" in front.
        assertTrue(first.imagePath.endsWith("/schedule/schedule-beds.png"))

        // Tapping a row opens that schedule; saving it unchanged keeps one record with its uuid.
        shown[0].root.performClick()
        screen = next(activity)
        assertEquals("Water the beds", screen.binding.name.text.toString())
        screen.binding.save.performClick()
        host.pause().resume()
        val stored = SharePreferenceUtils.getScheduleInfos(app)!!
        // Resaving the unchanged record moves it behind "Feed hens" instead of adding a second
        // copy.
        assertEquals(listOf("Feed hens", "Water the beds"), stored.map { it.title })
        // Whole-record equality shows that the time, days, image path and uuid all survive the
        // resave.
        assertEquals(first, stored.single { it.uuid == first.uuid })

        // After the reload, row 0 is "Feed hens", so only "Water the beds" remains, both on screen
        // and in storage.
        swipeDelete(fragment.binding.scheduleList, 0)
        shown = rows<ScheduleAdapter.ScheduleInfoViewHolder>(fragment.binding.scheduleList).map { it.binding }
        assertEquals(listOf("Water the beds"), shown.map { it.title.text.toString() })
        assertEquals(listOf(first.uuid), SharePreferenceUtils.getScheduleInfos(app)!!.map { it.uuid })
    }

    @Test
    fun aReminderIsPostedOnTheScheduleChannel() {
        // A fresh reminder rather than getInstance(): the singleton keeps the first test
        // application's NotificationManager for the rest of the run.
        ScheduleReminder().scheduleReminder("Water the beds")
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // `single()` fails unless exactly one notification was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("schedule_reminder_channel", posted.channelId)
        assertEquals("日程:Water the beds", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(posted.channelId).importance)
    }
}
