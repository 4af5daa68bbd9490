/*
 * Runnable that shows the holder's reward video in the given activity, so the show can be posted
 * to another thread instead of called directly.
 */
package app.ads.mediation.ks.adapter.loader;

import android.app.Activity;

public class KsRewardVideoShowTask implements Runnable {
    public final KsRewardVideoLoader.KsRewardVideoHolder holder;
    public final Activity activity;

    public KsRewardVideoShowTask(KsRewardVideoLoader.KsRewardVideoHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void run() {
        holder.showAd(activity);
    }
}
