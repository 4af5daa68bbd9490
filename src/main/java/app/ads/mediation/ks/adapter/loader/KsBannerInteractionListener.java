/*
 * Forwards Kuaishou banner click, show and close callbacks to the holder's mGMAd as a SparseArray
 * message, each tagged with its own code (1009, 1008 and 1014). Every forward is skipped while
 * mGMAd is null. Show errors are only logged.
 */
package app.ads.mediation.ks.adapter.loader;

import android.util.SparseArray;

import app.helper.RunningStats;

import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsBannerAd;

public class KsBannerInteractionListener implements KsBannerAd.BannerAdInteractionListener {
    public final KsAdLoaderHost.KsBannerAdHolder holder;

    public KsBannerInteractionListener(KsAdLoaderHost.KsBannerAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClicked() {
        if (null != holder.mGMAd) {
            SparseArray<Object> array = new SparseArray<>();
            // The two negative numbers and Void.class are the same in all three callbacks; only
            // the first number differs between them.
            RunningStats.putIntAndClass(1009, array, -99999987, -99999985, Void.class);
            holder.mGMAd.apply(array);
        }
    }

    @Override
    public void onAdShow() {
        if (null != holder.mGMAd) {
            SparseArray<Object> array = new SparseArray<>();
            RunningStats.putIntAndClass(1008, array, -99999987, -99999985, Void.class);
            holder.mGMAd.apply(array);
        }
    }

    @Override
    public void onAdClose() {
        if (null != holder.mGMAd) {
            SparseArray<Object> array = new SparseArray<>();
            RunningStats.putIntAndClass(1014, array, -99999987, -99999985, Void.class);
            holder.mGMAd.apply(array);
        }
    }

    @Override
    public void onAdShowError(int code, String msg) {
        // Not forwarded to mGMAd, so the mediation side gets no event for a show error.
        MediationApiLog.i("ksBanner", "onAdShowError code: " + code + " msg: " + msg);
    }
}
