/*
 * Checks the KS adapter's load helper, its batch and single feed and native listeners, the banner
 * interaction listener, and the reward video load, cleanup and result tasks under Robolectric.
 * Each case feeds ads or errors straight into a listener and reads the outcome back from a
 * KsNativeLoader's loaded list, failCode and bridgeEvents. The HeldRewardLoad shadow replaces
 * KsLoadManager.loadRewardVideoAd, so the test can fire the captured listener's callbacks one
 * after another.
 */
package app.ads.mediation.ks.adapter.loader

import android.os.Looper
import com.bytedance.msdk.adapter.ks.KsNativeLoader
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

// The stand-in ad SDK never has an ad, so the ads of the success paths are handed to the adapter's
// listeners by the test; a reward video load keeps its listener here for that.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KsAdapterTest.HeldRewardLoad::class], instrumentedPackages = ["com.kwad.sdk.api"])
class KsAdapterTest {
    /**
     * The Robolectric application, passed to every load and later used to read the adapter's
     * shared preferences.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Implements(KsLoadManager::class)
    class HeldRewardLoad {
        @Implementation
        fun loadRewardVideoAd(scene: KsScene, listener: KsLoadManager.RewardVideoAdListener) {
            // Only the newest listener is kept, and no callback fires until the test calls one
            // itself.
            held = listener
        }

        companion object {
            /**
             * Kept in the companion so the test body can reach it after KsLoadTask has run; it
             * stays null until a reward load happens.
             */
            var held: KsLoadManager.RewardVideoAdListener? = null
        }
    }

    /**
     * Builds a slot: id is the ADN id, count the number of ads asked for, and express picks the
     * express path. Width is 0, express width 300, and the extra map turns ksEnableRotate on.
     */
    private fun slot(id: String, count: Int = 1, express: Boolean = false) = object : MediationAdSlotValueSet {
        override fun getADNId() = id
        override fun getAdCount() = count
        override fun getWidth() = 0
        override fun getExpressWidth() = 300f
        override fun isExpress() = express
        override fun getExtraObject(): Map<String, Any> = mapOf("ksEnableRotate" to true)
    }

    @Test
    fun batchLoadsReportOneBridgePerAdOrFail() {
        // Both the non-express and the express batch path go to the SDK and end with a nonzero
        // fail code and nothing loaded.
        for (express in listOf(false, true)) {
            val loader = KsNativeLoader()
            KsAdLoadHelper().loadAd(context, slot("4000001", 3, express), loader)
            assertNull(loader.loaded) // the SDK's error is handed on
            assertNotEquals(0, loader.failCode)
        }
        val bad = KsNativeLoader()
        // A slot id that isn't numeric ends in code 80001 with nothing loaded.
        KsAdLoadHelper().loadAd(context, slot("not-a-slot"), bad)
        assertEquals(80001, bad.failCode)
        assertNull(bad.loaded)

        val feed = KsNativeLoader()
        // Null entries are skipped: a batch of three with one null gives two loaded ads.
        KsFeedListenerBatch(KsAdLoadHelper(), feed, context, slot("4000001", 3, true))
            .onFeedAdLoad(listOf(KsFeedAd(), null, KsFeedAd()))
        assertEquals(2, feed.loaded.size)
        val native = KsNativeLoader()
        val nativeListener = KsNativeListenerBatch(KsAdLoadHelper(), native, context, slot("4000001", 3))
        // Three native ads give three loaded ads, one for each.
        nativeListener.onNativeAdLoad(List(3) { KsNativeAd() })
        assertEquals(3, native.loaded.size)
        // A later error on the same listener still sets the fail code to the SDK's code, 40003.
        nativeListener.onError(40003, "no fill")
        assertEquals(40003, native.failCode)
        // An empty batch counts as a failure with 80001, not as an empty success; the feed loader
        // is reused, so this overwrites its earlier state.
        KsFeedListenerBatch(KsAdLoadHelper(), feed, context, slot("4000001")).onFeedAdLoad(emptyList())
        assertEquals(80001, feed.failCode)
    }

    @Test
    fun singleLoadsReportTheFirstAd() {
        val loader = KsNativeLoader()
        val host = KsAdLoaderHost(loader, slot("4000002"), true)
        // Of three entries, the first one null, exactly one KsFeedAdTask is reported.
        KsFeedListenerSingle(host).onFeedAdLoad(listOf(null, KsFeedAd(), KsFeedAd()))
        assertNull(loader.loaded) // posted to the UI handler
        // Idling the main looper runs the delivery that was posted to it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loader.loaded.single() is KsAdLoaderHost.KsFeedAdTask)

        // The native single path reports at once without idling, and the one result is a
        // KsNativeAdHolder.
        KsNativeListenerSingle(host).onNativeAdLoad(listOf(KsNativeAd(), KsNativeAd()))
        assertTrue(loader.loaded.single() is KsAdLoaderHost.KsNativeAdHolder)
        // An empty native list fails with 80001.
        KsNativeListenerSingle(host).onNativeAdLoad(emptyList())
        assertEquals(80001, loader.failCode)
    }

    @Test
    fun bannerEventsAndRewardVideoLifecycle() {
        val loader = KsNativeLoader()
        val banner = KsAdLoaderHost.KsBannerAdHolder()
        val listener = KsBannerInteractionListener(banner)
        listener.onAdShow() // no mediation ad yet: nothing is sent
        // Once the holder has the loader's bridge, each callback sends one event: show, click and
        // close give 1008, 1009 and 1014 under key -99999987, in that order.
        banner.mGMAd = loader.gmBridge
        listener.onAdShow(); listener.onAdClicked(); listener.onAdClose()
        assertEquals(listOf(1008, 1009, 1014), loader.bridgeEvents.map { it.get(-99999987) })
        assertEquals(Void::class.java, loader.bridgeEvents[0].get(-99999985))

        val reward = KsRewardVideoLoader(loader)
        // Running the task records its class name in the ks_adapter preferences and leaves the SDK
        // listener in HeldRewardLoad.held.
        KsLoadTask(reward, slot("4000003"), context).run()
        assertTrue(context.getSharedPreferences("ks_adapter", 0).contains(KsLoadTask::class.java.name))
        // An SDK error is passed on under its own code.
        HeldRewardLoad.held!!.onError(40003, "no fill")
        assertEquals(40003, loader.failCode)
        // A list holding only null counts as no ad: 80001, and nothing is loaded.
        HeldRewardLoad.held!!.onRewardVideoAdLoad(listOf(null))
        assertEquals(80001, loader.failCode)
        assertNull(loader.loaded)
        val ad = KsRewardVideoAd()
        // A real ad is stored on the loader's holder, and that holder is the one result reported.
        HeldRewardLoad.held!!.onRewardVideoAdLoad(listOf(ad))
        assertTrue(loader.loaded.single() === reward.holder)
        assertTrue(reward.holder.rewardVideoAd === ad)
        // Cleanup clears the holder's ad, after which the result callable gives false.
        KsRewardVideoCleanupTask(reward.holder).run()
        assertNull(reward.holder.rewardVideoAd)
        assertEquals(false, KsRewardVideoResultCallable(reward.holder).call())
    }
}
