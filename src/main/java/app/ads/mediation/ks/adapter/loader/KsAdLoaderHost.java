package app.ads.mediation.ks.adapter.loader;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsNativeAd;

import java.util.function.Function;

/**
 * One single-ad load for the mediation loader: the slot, the loader's bridge and whether results are
 * posted to the UI handler. The holders it makes report the loaded ad with that bridge.
 */
public class KsAdLoaderHost {
    public final KsNativeLoader loader;
    public final MediationAdSlotValueSet slotValues;
    public final Function<SparseArray<Object>, Object> bridge;
    public final boolean postToHandler;

    public KsAdLoaderHost(KsNativeLoader loader, MediationAdSlotValueSet slotValues, boolean postToHandler) {
        this.loader = loader;
        this.slotValues = slotValues;
        // The bridge is read from the loader once, here, and kept in a final field.
        this.bridge = loader.getGMBridge();
        this.postToHandler = postToHandler;
    }

    /** A loaded feed ad; execute() hands it to the loader. */
    public class KsFeedAdTask {
        public final KsFeedAd ad;
        public final MediationAdSlotValueSet slotValues;
        public final Function<SparseArray<Object>, Object> bridge;

        /**
         * An inner class, so it is made through a host; execute() reports to that host's loader.
         */
        public KsFeedAdTask(KsFeedAd ad, MediationAdSlotValueSet slotValues, Function<SparseArray<Object>, Object> bridge) {
            this.ad = ad;
            this.slotValues = slotValues;
            this.bridge = bridge;
        }

        public void execute() {
            // Reports this task itself as the loaded ad, with the task's own bridge rather than
            // the host's.
            loader.notifyAdSuccess(this, bridge);
        }

        /** Whether the ad is still there to show. */
        public Object computeResult() {
            // True only while an ad is held; a task made with a null ad reports false.
            return ad != null;
        }
    }

    /** A loaded native ad with the slot and bridge it was loaded for. */
    public class KsNativeAdHolder {
        public final KsNativeAd ad;
        public final MediationAdSlotValueSet slotValues;
        public final Function<SparseArray<Object>, Object> bridge;

        public KsNativeAdHolder(KsNativeAd ad, MediationAdSlotValueSet slotValues, Function<SparseArray<Object>, Object> bridge) {
            this.ad = ad;
            this.slotValues = slotValues;
            this.bridge = bridge;
        }
    }

    /** A banner ad and the mediation ad (mGMAd) that its events are forwarded to. */
    public static class KsBannerAdHolder {
        public KsBannerAd ad;
        public Function<SparseArray<Object>, Object> mGMAd;

        public Object computeResult() {
            // False until ad is set.
            return ad != null;
        }
    }
}
