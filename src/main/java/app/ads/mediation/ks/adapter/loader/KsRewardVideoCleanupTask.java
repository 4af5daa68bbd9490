/*
 * Runnable that detaches the interaction listener from the holder's reward video ad and drops the
 * reference. It does nothing once the ad is null, so running it twice is harmless.
 */
package app.ads.mediation.ks.adapter.loader;

public class KsRewardVideoCleanupTask implements Runnable {
    public final KsRewardVideoLoader.KsRewardVideoHolder holder;

    public KsRewardVideoCleanupTask(KsRewardVideoLoader.KsRewardVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (null != holder.rewardVideoAd) {
            // The listener is cleared before the field is nulled, so the ad can no longer call
            // back into the holder.
            holder.rewardVideoAd.setRewardAdInteractionListener(null);
            holder.rewardVideoAd = null;
        }
    }
}
