/*
 * Handles a native load for the single-ad host. Errors and an empty list fail on the host's
 * loader. The first non-null ad is wrapped in a KsNativeAdHolder and reported with the host's
 * bridge at once, on the callback's own thread.
 */
package app.ads.mediation.ks.adapter.loader;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public class KsNativeListenerSingle implements KsLoadManager.NativeAdListener {
    public final KsAdLoaderHost host;

    public KsNativeListenerSingle(KsAdLoaderHost host) {
        this.host = host;
    }

    @Override
    public void onError(int i, String s) {
        host.loader.notifyAdFailed(i, s);
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        if (list == null || list.isEmpty()) {
            host.loader.notifyAdFailed(80001, "load成功，list为空");
            return;
        }
        for (KsNativeAd ksNativeAd : list) {
            if (null == ksNativeAd)
                continue;
            KsAdLoaderHost.KsNativeAdHolder adHolder = host.new KsNativeAdHolder(ksNativeAd,
              host.slotValues, host.bridge);
            host.loader.notifyAdSuccess(adHolder, host.bridge);
            // Only one ad is ever reported, and a list of only nulls reports nothing.
            return;
        }
    }
}
