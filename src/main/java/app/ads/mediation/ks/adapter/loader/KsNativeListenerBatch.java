/*
 * Receives native (non-express) ads for a request started by KsAdLoadHelper and reports them to
 * the KsNativeLoader. SDK errors pass through unchanged. A null or empty list fails with 80001.
 * Otherwise, the bridges built for the ads are reported together in one success call.
 */
package app.ads.mediation.ks.adapter.loader;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class KsNativeListenerBatch implements KsLoadManager.NativeAdListener {
    public final KsAdLoadHelper helper;
    public final KsNativeLoader nativeLoader;
    public final Context context;
    public final MediationAdSlotValueSet slotValues;

    public KsNativeListenerBatch(KsAdLoadHelper helper, KsNativeLoader nativeLoader, Context context, MediationAdSlotValueSet slotValues) {

        this.helper = helper;
        this.nativeLoader = nativeLoader;
        this.context = context;
        this.slotValues = slotValues;
    }

    @Override
    public void onError(int i, String s) {
        nativeLoader.notifyAdFailed(i, s);
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        if (list == null || list.isEmpty()) {
            nativeLoader.notifyAdFailed(80001, "返回广告位列表空");
            return;
        }
        ArrayList<Object> objects = new ArrayList<>();
        // Every list element gets its own bridge from getGMBridge and a KsNativeAdWrapper carrying
        // the helper's started flag; there is no null check here, unlike the feed batch.
        for (KsNativeAd ksNativeAd : list) {
            final Function<SparseArray<Object>, Object> bridge = nativeLoader.getGMBridge();
            final KsNativeAdWrapper bridgeMediationFeedAD = new KsNativeAdWrapper(context, ksNativeAd, slotValues, bridge, nativeLoader, helper.started);
            objects.add(bridge);
        }
        // One success call for the whole batch; the list holds bridges, not wrappers.
        nativeLoader.notifyAdSuccess(objects);
    }
}
