package com.dalnevia.cmldy.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** Drives screens as a user would: host a fragment, follow a started activity, lay out a list. */
object ScreenDriver {
    fun host(fragment: Fragment): ActivityController<AppCompatActivity> =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().also {
            // commitNow adds the fragment at once, so its view exists by the time host returns.
            it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    /** Opens the activity that the last tap on [from] started, as the system would. */
    inline fun <reified T : Activity> next(from: Activity): T {
        // Takes the oldest started intent off the queue, so each started activity can be followed
        // only once.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * Runs tasks due within the next 500 ms, moving Robolectric's clock forward, unlike a plain
     * idle().
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Runs the main looper until done() holds, failing after a minute: answers come in on other threads first. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The sleep lets work on other threads finish and post back before the next looper
            // run.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The intent of the activity that [what] starts, maybe from another thread. */
    fun startedAfter(what: () -> Unit): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains earlier intents, so the one returned is the one started by what().
        while (app.nextStartedActivity != null) continue
        what()
        waitFor { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    /** The picture selector drops a tap that comes within 600 ms of the last one, counted across tests;
     * Robolectric's clock starts near 0. */
    fun forgetPickerTaps() = ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", -1000L)

    /** Taps [button], which opens the picture selector, and picks [files] there. */
    fun pick(button: View, vararg files: File) {
        forgetPickerTaps()
        button.performClick()
        // Only realPath is set on each picked item.
        val picks = files.map { LocalMedia().apply { realPath = it.path } }
        // Hands the picks straight to the selector's result listener, as if they had been chosen
        // in its gallery.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(picks))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A PNG picture of one colour in the app's files folder. */
    fun picture(name: String, w: Int, h: Int, color: Int) = File(RuntimeEnvironment.getApplication().filesDir, name).also { f ->
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Lays the list out and returns its view holders in adapter order. */
    fun <VH : RecyclerView.ViewHolder> rows(list: RecyclerView): List<VH> {
        idle()
        // A fixed 1080x4000 frame: rows that fit inside it are bound, and rows beyond it have no
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        @Suppress("UNCHECKED_CAST")
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as VH }
    }

    /** Swipes row [position] open and taps its "删除" menu item. */
    fun swipeDelete(list: SwipeRecyclerView, position: Int) {
        // The menu opens with an animation; the idle lets it finish so the menu items are laid
        // out.
        list.smoothOpenRightMenu(position)
        idle()
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        (find(item) { it is TextView && it.text == "删除" }!!.parent as View).performClick()
        idle()
    }

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        // Depth first, each parent before its children; the first match wins.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }
}
