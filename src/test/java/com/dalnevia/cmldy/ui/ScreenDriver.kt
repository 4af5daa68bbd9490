package com.dalnevia.cmldy.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Drives screens as a user would: host a fragment, follow a started activity, lay out a list. */
object ScreenDriver {
    fun host(fragment: Fragment): ActivityController<AppCompatActivity> =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().also {
            it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    /** Opens the activity that the last tap on [from] started, as the system would. */
    inline fun <reified T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** The picture selector drops a tap that comes within 800 ms of the last one, counted across tests. */
    fun forgetPickerTaps() = ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", 0L)

    /** Lays the list out and returns its view holders in adapter order. */
    fun <VH : RecyclerView.ViewHolder> rows(list: RecyclerView): List<VH> {
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        @Suppress("UNCHECKED_CAST")
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as VH }
    }

    /** Swipes row [position] open and taps its "删除" menu item. */
    fun swipeDelete(list: SwipeRecyclerView, position: Int) {
        list.smoothOpenRightMenu(position)
        idle()
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        (find(item) { it is TextView && it.text == "删除" }!!.parent as View).performClick()
        idle()
    }

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }
}
