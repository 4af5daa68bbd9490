/*
 * Bundles what is needed to present one loaded KS feed ad: the context, the ad, the slot values it
 * was loaded for, the bridge function, the loader and a started flag. Each is final and set once
 * by the constructor, and the class has no behaviour of its own.
 */
package app.ads.mediation.ks.adapter.loader;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsFeedAd;

import java.util.function.Function;

/** A KS feed ad as the mediation sees it through its bridge. */
public class KsFeedAdWrapper {
    public final Context context;
    public final KsFeedAd ad;
    public final MediationAdSlotValueSet slotValues;
    public final Function<SparseArray<Object>, Object> bridge;
    public final KsNativeLoader loader;
    public final boolean started;

    public KsFeedAdWrapper(Context context, KsFeedAd ad, MediationAdSlotValueSet slotValues,
                           Function<SparseArray<Object>, Object> bridge, KsNativeLoader loader, boolean started) {
        this.context = context;
        this.ad = ad;
        this.slotValues = slotValues;
        this.bridge = bridge;
        this.loader = loader;
        this.started = started;
    }
}
