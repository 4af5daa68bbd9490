/*
 * Adapts a feed ad task's computeResult into a Callable; each call() recomputes the result on the
 * calling thread.
 */
package app.ads.mediation.ks.adapter.loader;

import java.util.concurrent.Callable;

public class KsFeedAdResultCallable implements Callable {
    public final KsAdLoaderHost.KsFeedAdTask task;

    public KsFeedAdResultCallable(KsAdLoaderHost.KsFeedAdTask task) {
        this.task = task;
    }

    @Override
    public Object call() {
        return task.computeResult();
    }
}
