/*
 * Drives the farming screens end to end under Robolectric. The fragment hosted by ScreenDriver
 * opens FarmingActivity from its add button, and `add` fills in a name, a type row and today's
 * date before pressing save. The test then reads both the fragment's list rows and what
 * SharePreferenceUtils stored. The two screens share state only through the app's preferences, so
 * the fragment shows the new records only after a pause and resume makes it read them again.
 */
package com.dalnevia.cmldy.ui.farming

import android.view.View
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.ui.ScreenDriver.host
import com.dalnevia.cmldy.ui.ScreenDriver.idle
import com.dalnevia.cmldy.ui.ScreenDriver.next
import com.dalnevia.cmldy.ui.ScreenDriver.rows
import com.dalnevia.cmldy.ui.ScreenDriver.swipeDelete
import com.dalnevia.cmldy.utils.DateUtils
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FarmingTest {
    /**
     * The application whose preferences the screens write and the assertions read back.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Picks today in the date popup. */
    private fun pickDate(screen: FarmingActivity) {
        screen.binding.time.performClick()
        // The popup is shown through the main looper, so it must be idled before latestPopupWindow
        // is read; the confirm button keeps the date the popup opened on.
        idle()
        shadowOf(app).latestPopupWindow.contentView!!.findViewById<View>(R.id.confirm)!!.performClick()
    }

    private fun add(screen: FarmingActivity, name: String, typePosition: Int) {
        screen.binding.name.setText(name)
        // typePosition indexes the laid-out rows of the type list; the assertion on the stored
        // types shows position 2 saved as type 3 and position 6 as type 7.
        rows<FarmingTypeAdapter.FarmingTypeViewHolder>(screen.binding.types)[typePosition].binding.item.performClick()
        pickDate(screen)
        screen.binding.save.performClick()
    }

    @Test
    fun farmingRecordsAreAddedAndDeletedThroughTheScreens() {
        val fragment = FarmingFragment()
        val host = host(fragment)
        assertEquals(View.VISIBLE, fragment.binding.emptyView.visibility)

        fragment.binding.add.performClick()
        var screen = next<FarmingActivity>(host.get())
        // Save refuses a record without a name, then one without a date.
        screen.binding.save.performClick()
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast())
        screen.binding.name.setText("North field")
        screen.binding.save.performClick()
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast())
        // Both refused saves leave nothing stored, so the stored list reads as null rather than
        // empty.
        assertNull(SharePreferenceUtils.getFarmingInfos(app))
        add(screen, "North field", 2)
        // A save that passes both checks stores the record and finishes the add screen.
        assertTrue(screen.isFinishing)

        fragment.binding.add.performClick()
        screen = next(host.get())
        add(screen, "Orchard", 6)

        // Pausing and resuming the host is what makes the fragment reload its list and hide the
        // empty view.
        host.pause().resume()
        assertEquals(View.GONE, fragment.binding.emptyView.visibility)
        val today = DateUtils.getDateOfYMD(Date())
        val shown = rows<FarmingInfoAdapter.FarmingInfoViewHolder>(fragment.binding.farmingList).map { it.binding }
        assertEquals(listOf("North field", "Orchard"), shown.map { it.title.text.toString() })
        assertEquals(listOf("除草", "浇水"), shown.map { it.typeName.text.toString() })
        assertEquals(listOf(today, today), shown.map { it.time.text.toString() })
        // The stored order matches the display order: the first record added comes first.
        assertEquals(listOf(3, 7), SharePreferenceUtils.getFarmingInfos(app)!!.map { it.type })

        // Swiping row 0 away must remove the record from both the adapter and the preferences, as
        // the next two checks confirm.
        swipeDelete(fragment.binding.farmingList, 0)
        val left = rows<FarmingInfoAdapter.FarmingInfoViewHolder>(fragment.binding.farmingList)
        assertEquals(listOf("Orchard"), left.map { it.binding.title.text.toString() })
        assertEquals(listOf("Orchard"), SharePreferenceUtils.getFarmingInfos(app)!!.map { it.title })
    }
}
