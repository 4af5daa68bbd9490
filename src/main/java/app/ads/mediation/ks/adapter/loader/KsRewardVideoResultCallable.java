/*
 * Adapts the reward video holder's computeResult into a Callable; each call() computes from the
 * holder's state at that moment.
 */
package app.ads.mediation.ks.adapter.loader;

import java.util.concurrent.Callable;

public class KsRewardVideoResultCallable implements Callable {
    public final KsRewardVideoLoader.KsRewardVideoHolder holder;

    public KsRewardVideoResultCallable(KsRewardVideoLoader.KsRewardVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        return holder.computeResult();
    }
}
