/*
 * Receives express feed ads for a request started by KsAdLoadHelper and reports them to the
 * KsNativeLoader. SDK errors pass through with their own code and message. A null or empty list
 * fails with 80001. Otherwise, one bridge for each non-null ad is collected and all of them are
 * reported in a single success call.
 */
package app.ads.mediation.ks.adapter.loader;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class KsFeedListenerBatch implements KsLoadManager.FeedAdListener {
    public final KsAdLoadHelper helper;
    public final KsNativeLoader nativeLoader;
    public final Context context;
    public final MediationAdSlotValueSet slotValues;

    public KsFeedListenerBatch(KsAdLoadHelper helper, KsNativeLoader nativeLoader, Context context, MediationAdSlotValueSet slotValues) {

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
    public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
        if (list == null || list.isEmpty()) {
            // A list holding only null entries passes this check and reports success with an empty
            // list.
            nativeLoader.notifyAdFailed(80001, "返回广告位列表空");
            return;
        }
        ArrayList<Object> objects = new ArrayList<>();
        for (KsFeedAd ksFeedAd : list) {
            if (null != ksFeedAd) {
                // A fresh bridge is fetched for each ad. The wrapper is built around that bridge
                // with the helper's started flag, and the bridge, not the wrapper, is what gets
                // added to the list.
                final Function<SparseArray<Object>, Object> bridge = nativeLoader.getGMBridge();
                final KsFeedAdWrapper bridgeMediationFeedAD = new KsFeedAdWrapper(context, ksFeedAd, slotValues, bridge, nativeLoader, helper.started);
                objects.add(bridge);
            }
        }
        nativeLoader.notifyAdSuccess(objects);
    }
}
