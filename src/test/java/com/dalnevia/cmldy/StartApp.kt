/*
 * Brings up the local backend, Baidu and weather servers and points the app's server settings at
 * them. It then shows MainActivity and taps each tab in turn, saving every tab's picture and view
 * outline through Screens.shoot. The fixed screen qualifiers keep the pictures the same size from
 * run to run, and native graphics mode makes drawing produce real pixels. The finally block stops
 * all three servers even when a step fails.
 */
package com.dalnevia.cmldy

import android.os.Looper
import android.view.View
import com.calsalix.weatherlib.SVUtils
import com.dalnevia.cmldy.net.BaiduApi
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.baidu.BaiduServer
import server.weather.WeatherServer

/**
 * The start command (README): the stand-in servers come up on 127.0.0.1, the launcher activity
 * starts under Robolectric, and each tab is written to target/screens/<tab>.png and .txt.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val backend = startBackend()
        // Each server's base URL is set before the activity starts, so its first requests already
        // go to the server.
        val baidu = BaiduServer().also { BaiduApi.baseUrl = it.baseUrl() }
        val weather = WeatherServer(WeatherServer.DEFAULT_DATA).also { SVUtils.baseUrl = it.baseUrl() }
        try {
            // visible() attaches the window, so views are measured and laid out and the decor view
            // has a size to draw.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
            val tabs = listOf(R.id.tv_entryHome to "home", R.id.tv_entryTool to "tools",
                R.id.tv_entrySchedule to "schedule", R.id.tv_entryMine to "mine")
            for ((id, name) in tabs) {
                activity.findViewById<View>(id)!!.performClick()
                // Lets the tab's fragment switch and posted layout finish before the screen is
                // captured.
                shadowOf(Looper.getMainLooper()).idle()
                Screens.shoot(activity, name)
            }
        } finally {
            backend.stop()
            baidu.stop()
            weather.stop()
        }
    }
}
