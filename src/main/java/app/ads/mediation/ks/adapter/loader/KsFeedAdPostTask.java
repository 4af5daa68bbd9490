/*
 * Wraps a feed ad task's execute as a Runnable, so KsFeedListenerSingle can post it to
 * KsUiHelper's handler.
 */
package app.ads.mediation.ks.adapter.loader;

public class KsFeedAdPostTask implements Runnable {
    public final KsAdLoaderHost.KsFeedAdTask task;

    public KsFeedAdPostTask(KsAdLoaderHost.KsFeedAdTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.execute();
    }
}
