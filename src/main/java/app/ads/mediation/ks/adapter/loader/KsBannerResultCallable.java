/*
 * Adapts the banner holder's computeResult into a Callable, so the result is computed on whichever
 * thread invokes call().
 */
package app.ads.mediation.ks.adapter.loader;

import java.util.concurrent.Callable;

public class KsBannerResultCallable implements Callable {
    public final KsAdLoaderHost.KsBannerAdHolder holder;

    public KsBannerResultCallable(KsAdLoaderHost.KsBannerAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        return holder.computeResult();
    }
}
