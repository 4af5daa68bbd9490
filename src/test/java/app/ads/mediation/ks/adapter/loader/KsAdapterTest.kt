package app.ads.mediation.ks.adapter.loader

import android.os.Looper
import com.bytedance.msdk.adapter.ks.KsNativeLoader
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KsAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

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
        for (express in listOf(false, true)) {
            val loader = KsNativeLoader()
            KsAdLoadHelper().loadAd(context, slot("4000001", 3, express), loader)
            assertEquals(3, loader.loaded.size)
        }
        val bad = KsNativeLoader()
        KsAdLoadHelper().loadAd(context, slot("not-a-slot"), bad)
        assertEquals(80001, bad.failCode)
        assertNull(bad.loaded)
    }

    @Test
    fun singleLoadsReportTheFirstAd() {
        val loader = KsNativeLoader()
        val host = KsAdLoaderHost(loader, slot("4000002"), true)
        val scene = KsScene.Builder(4000002).adNum(2).build()
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, KsFeedListenerSingle(host))
        assertNull(loader.loaded) // posted to the UI handler
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loader.loaded.single() is KsAdLoaderHost.KsFeedAdTask)

        KsAdSDK.getLoadManager().loadNativeAd(scene, KsNativeListenerSingle(host))
        assertTrue(loader.loaded.single() is KsAdLoaderHost.KsNativeAdHolder)
        KsNativeListenerSingle(host).onNativeAdLoad(emptyList())
        assertEquals(80001, loader.failCode)
    }

    @Test
    fun bannerEventsAndRewardVideoLifecycle() {
        val loader = KsNativeLoader()
        val banner = KsAdLoaderHost.KsBannerAdHolder()
        val listener = KsBannerInteractionListener(banner)
        listener.onAdShow() // no mediation ad yet: nothing is sent
        banner.mGMAd = loader.gmBridge
        listener.onAdShow(); listener.onAdClicked(); listener.onAdClose()
        assertEquals(listOf(1008, 1009, 1014), loader.bridgeEvents.map { it.get(-99999987) })
        assertEquals(Void::class.java, loader.bridgeEvents[0].get(-99999985))

        val reward = KsRewardVideoLoader(loader)
        KsLoadTask(reward, slot("4000003"), context).run()
        assertTrue(loader.loaded.single() === reward.holder)
        assertEquals(true, KsRewardVideoResultCallable(reward.holder).call())
        assertTrue(context.getSharedPreferences("ks_adapter", 0).contains(KsLoadTask::class.java.name))
        KsRewardVideoCleanupTask(reward.holder).run()
        assertEquals(false, reward.holder.computeResult())
    }
}
