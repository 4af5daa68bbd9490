/*
 * Checks the reporting path against NetClient, whose shared sent list captures each request. A
 * queued custom event, two ad event reporters, a withdrawal task and the risk check must each
 * produce a request with the expected URL suffix and JSON fields. Reports made through the thread
 * pool are awaited by polling sent, while the ad reporters, run on the test thread, are read at
 * once.
 */
package report

import android.os.Looper
import com.sntech.ads.api.event.SNEvent
import com.sntech.net.NetClient
import com.sntech.net.NetRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReportTest {
    /**
     * ReportManager is a singleton and sent is shared, so sent is emptied before each test to keep
     * the single() and destructuring checks to that test's own requests.
     */
    @Before
    fun clear() = NetClient.sent.clear()

    /** The one request that a report sends from the thread pool. */
    private fun sentOne(): NetRequest {
        val end = System.currentTimeMillis() + 5000
        // Polls every 10 ms for up to 5 s; single() then fails the test if nothing arrived or if
        // more than one request did.
        while (NetClient.sent.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        return NetClient.sent.single()
    }

    @Test
    fun eventsAreQueuedOffTheCallerAndSent() {
        ReportManager.getInstance().reportAsync("tool_open", JSONObject().put("tool", "ruler"))
        val request = sentOne()
        assertTrue(request.url.endsWith("re"))
        assertEquals("tool_open", request.json.getString("event_name"))
        assertEquals("ruler", request.json.getJSONObject("params").getString("tool"))
    }

    @Test
    fun adEventsCarryTheirExtras() {
        // adUuid stays set on the shared instance and is copied into the event's extra as
        // client_ad_uuid.
        val manager = ReportManager.getInstance().apply { adUuid = "uuid-1" }
        AdEventReporter(manager, SNEvent.AdPlatform.NETWORK, "slot-9", SNEvent.AdType.BANNER, SNEvent.AdEvent.SHOW,
            320f, 50f, 12.5, "show-3").run()
        AdShowReporter(SNEvent.AdPlatform.NETWORK, "slot-2", SNEvent.AdType.NATIVE, SNEvent.AdEvent.CLICK, "show-4").run()

        // Destructuring takes the first two requests in send order, the ad event first; fewer than
        // two throws.
        val (event, show) = NetClient.sent.map { it.json }
        assertEquals("NETWORK", event.getString("ad_platform"))
        assertEquals("slot-9", event.getString("ad_slot_id"))
        // event_source is not passed in; the reporter fills it.
        assertEquals("OFFICIAL", event.getString("event_source"))
        val extra = event.getJSONObject("extra")
        assertEquals("uuid-1", extra.getString("client_ad_uuid"))
        assertEquals(12.5, extra.getDouble("ecpm"), 0.0)
        assertEquals(50.0, extra.getJSONObject("ad_size").getDouble("height"), 0.0)
        assertEquals("CLICK", show.getString("ad_event"))
        assertEquals("show-4", show.getJSONObject("extra").getString("show_id"))
        // The show reporter takes no eCPM, so none is written.
        assertFalse(show.getJSONObject("extra").has("ecpm"))
    }

    @Test
    fun withdrawalIsReportedWithItsChannel() {
        val manager = ReportManager.getInstance().apply { context = RuntimeEnvironment.getApplication() }
        WithdrawPrepTask(manager, "user-7", 1.5f, SNEvent.WithdrawChannel.ALIPAY, "order-8").run()
        val request = sentOne()
        assertTrue(request.url.endsWith("wr"))
        assertEquals("ALIPAY", request.json.getString("withdraw_channel"))
        assertEquals("order-8", request.json.getString("withdraw_order_id"))
    }

    @Test
    fun riskCheckAnswersOnTheGivenLooper() {
        var result: Boolean? = null
        // The answer is posted to the given looper, so nothing arrives until that looper is idled
        // below.
        RiskCheckTask(Looper.getMainLooper()) { result = it }.run()
        assertNull(result)
        shadowOf(Looper.getMainLooper()).idle()
        // No SN tech backend answers, so the user is not flagged.
        assertEquals(false, result)
        assertTrue(NetClient.sent.single().url.endsWith("jr"))
    }
}
