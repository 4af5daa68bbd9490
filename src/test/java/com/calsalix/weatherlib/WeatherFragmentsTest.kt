/*
 * Runs each weather fragment in a Robolectric activity against a local WeatherServer and checks
 * the text and row counts its views end up showing. serve points SVUtils.baseUrl at a server for
 * one data file: startServer uses the default data before each test, and stopServer stops
 * whichever server is current afterwards. show adds a fragment to a fresh activity and waits
 * through ScreenDriver.waitFor until a condition on its views holds. The last test swaps in a
 * short forecast to check partial data and a view that is made again after detach and attach.
 */
package com.calsalix.weatherlib

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calsalix.weatherlib.jo.SVWeatherFragmentJoOneBlue
import com.calsalix.weatherlib.view.WeatherLineChartView
import com.dalnevia.cmldy.ui.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.weather.WeatherServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class WeatherFragmentsTest {
    /**
     * Replaced whenever serve runs, so it is lateinit and checked with isInitialized before being
     * stopped.
     */
    private lateinit var server: WeatherServer

    @Before
    fun startServer() = serve(WeatherServer.DEFAULT_DATA.toFile())

    @After
    fun stopServer() = server.stop()

    private fun serve(data: File) {
        // Stopping the old server first means a serve call in the middle of a test leaves only the
        // new one running, and that is the one stopServer stops.
        if (::server.isInitialized) server.stop()
        server = WeatherServer(data.toPath())
        // SVUtils.baseUrl is a single shared setting, so every fragment shown after this call
        // reads from this server.
        SVUtils.baseUrl = server.baseUrl()
    }

    /** Hosts the fragment, waits until its views show the forecast, and returns its root view. */
    private fun show(fragment: Fragment, loaded: (View) -> Boolean): View {
        // setup() takes the activity through create, start and resume, and commitNow adds the
        // fragment at once, so its view exists before the wait begins.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return waitFor(fragment, loaded)
    }

    private fun waitFor(fragment: Fragment, loaded: (View) -> Boolean): View {
        // The condition gets the current view on every check; requireView throws if the fragment
        // has no view at that moment.
        ScreenDriver.waitFor { loaded(fragment.requireView()) }
        return fragment.requireView()
    }

    /**
     * requireViewById throws when the id is absent, so a missing view fails the test instead of
     * giving null.
     */
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
    /**
     * The adapter must already be set; its itemCount is the number of rows in the list.
     */
    private fun View.rows(id: Int) = requireViewById<RecyclerView>(id).adapter!!.itemCount
    private fun View.cityShown() = text(R.id.tv_city) == "杭州市"
    /**
     * Formats the date offset days from today in the Chinese locale; for example, offset 2 with
     * EEEE gives the full weekday name two days ahead.
     */
    private fun day(offset: Int, pattern: String) = SimpleDateFormat(pattern, Locale.CHINA)
        .format(Calendar.getInstance().apply { add(Calendar.DATE, offset) }.time)

    @Test
    fun whiteShowsAirTodayAndHours() {
        val v = show(SVWeatherFragmentWhite()) { it.text(R.id.tv_temperature) != "--" && it.cityShown() }
        // The six air readings of the default data, in the order PM2.5, PM10, SO2, NO2, CO, O3.
        assertEquals(listOf("35", "58", "6", "21", "0.6", "88"),
            listOf(R.id.tv_pm25, R.id.tv_pm10, R.id.tv_so2, R.id.tv_no2, R.id.tv_co, R.id.tv_o3).map { v.text(it) })
        assertEquals("晴天气", v.text(R.id.tv_weather))
        assertEquals("18℃", v.text(R.id.tv_temperature)) // first hour
        // Eight hourly rows.
        assertEquals(8, v.rows(R.id.rv_weather))
        assertTrue(v.text(R.id.tv_welcome).isNotEmpty())
    }

    @Test
    fun blueShowsTodaysReadings() {
        val v = show(SVWeatherFragmentBlue()) { it.cityShown() }
        assertEquals("35", v.text(R.id.tv_quality))
        assertEquals("0.52", v.text(R.id.tv_air_humidity))
        assertEquals("1013.25hPa", v.text(R.id.tv_atmos))
        assertEquals("3-4", v.text(R.id.tv_wind_power))
        assertEquals("强", v.text(R.id.tv_ultraviolet_rays))
        assertEquals("12.5", v.text(R.id.tv_visibility))
        assertEquals("24℃", v.text(R.id.tv_temperature))
    }

    @Test
    fun purpleShowsAWeekAndDaShiShowsTheRange() {
        val p = show(SVWeatherPurpleFragment()) { it.cityShown() }
        // The heading and the list agree: seven daily rows.
        assertEquals("未来7天天气预报", p.text(R.id.tv_days))
        assertEquals(7, p.rows(R.id.rv_weather))
        assertEquals(listOf("24", "舒适", "强", "18km/h"),
            listOf(R.id.tv_temperature, R.id.tv_temperatureTip, R.id.tv_sun, R.id.tv_windSpeed).map { p.text(it) })

        // DaShi shows the city in tv_locate instead of tv_city, so its wait checks that id.
        val d = show(SVWeatherFragmentDaShi()) { it.text(R.id.tv_locate) == "杭州市" }
        assertEquals("24", d.text(R.id.tv_temperature)) // 23.6 rounded up
        // The range is written as low~high followed by a degree sign.
        assertEquals("17~29°", d.text(R.id.tv_range_temperature))
        assertEquals(day(0, "MM月dd日") + day(0, "E"), d.text(R.id.tv_date))
        assertEquals(8, d.rows(R.id.rv_weather))
    }

    @Test
    fun greyAndJoOneShowShortForecastsWithGaps() {
        val g = show(SVWeatherFragmentGrey()) { it.cityShown() }
        assertEquals("晴", g.text(R.id.tv_weather))
        assertEquals(day(0, "MM月dd日") + day(0, "E"), g.text(R.id.tv_current_date))
        // Grey lists four forecast rows from the default data.
        assertEquals(4, g.rows(R.id.rv_weather))

        val jo = SVWeatherFragmentJoOneBlue()
        // tv_city first shows the city alone, so waiting for the comma also waits for the
        // district; rows > 0 waits for the hourly list.
        val v = show(jo) { it.rows(R.id.rv_time_weather) > 0 && it.text(R.id.tv_city).contains(",") }
        assertEquals("杭州市,西湖区", v.text(R.id.tv_city))
        assertEquals("+24 ℃", v.text(R.id.tv_temperature))
        assertEquals(12, v.rows(R.id.rv_time_weather))
        // The labels for days three to five name the weekdays two to four days after today.
        assertEquals(listOf(day(2, "EEEE"), day(3, "EEEE"), day(4, "EEEE")),
            listOf(R.id.tv_day_three, R.id.tv_day_four, R.id.tv_day_five).map { v.text(it) })
        val chart = v.requireViewById<WeatherLineChartView>(R.id.view)
        // One y value for each day of the default forecast: five points.
        assertEquals(listOf(24, 22, 19, 20, 23), chart.getyValues())
        // Clicking the third day selects chart index 2 and moves the highlight from the first
        // field to the third.
        v.requireViewById<View>(R.id.cl_three).performClick()
        assertEquals(2, chart.currentSelectPosition)
        assertEquals(View.VISIBLE, v.requireViewById<View>(R.id.field_three_bg).visibility)
        assertEquals(View.INVISIBLE, v.requireViewById<View>(R.id.field_one_bg).visibility)

        // A shorter forecast with a missing day: both show what there is.
        val short = File.createTempFile("forecast", ".json").apply {
            // The expression ${'$'} puts a literal dollar sign into the Kotlin string, so the file
            // keeps ${day+0} as written. The list holds one day and a null.
            writeText("""{"city":"杭州市","district":"西湖区","list":[{"date":"${'$'}{day+0}","skyconDesc":"阴","avg":"20"},null]}""")
        }
        serve(short)
        // Grey shows two rows for a list of one day and one null.
        assertEquals(2, show(SVWeatherFragmentGrey()) { it.cityShown() }.rows(R.id.rv_weather))
        val jo2 = SVWeatherFragmentJoOneBlue()
        show(jo2) { it.text(R.id.tv_temperature) == "+20 ℃" }
        // One chart point, for the single day with avg 20.
        assertEquals(listOf(20), jo2.weatherLineChartView.getyValues())
        // Its view made again: the chart starts over rather than adding to the old points.
        jo2.parentFragmentManager.beginTransaction().detach(jo2).commitNow()
        jo2.parentFragmentManager.beginTransaction().attach(jo2).commitNow()
        // Waits for the new view to be filled again; a chart that kept its old points would now
        // hold two values instead of one.
        waitFor(jo2) { it.text(R.id.tv_temperature) == "+20 ℃" }
        assertEquals(listOf(20), jo2.weatherLineChartView.getyValues())
    }
}
