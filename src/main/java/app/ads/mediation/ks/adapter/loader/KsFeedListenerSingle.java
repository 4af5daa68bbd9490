/*
 * Handles a feed load for the single-ad host. Errors and an empty list go straight to the host's
 * loader. Only the first non-null ad becomes a KsFeedAdTask, which is posted to KsUiHelper's
 * handler or executed at once, depending on host.postToHandler.
 */
package app.ads.mediation.ks.adapter.loader;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class KsFeedListenerSingle implements KsLoadManager.FeedAdListener {
    public final KsAdLoaderHost host;

    public KsFeedListenerSingle(KsAdLoaderHost host) {
        this.host = host;
    }

    @Override
    public void onError(int i, String s) {
        host.loader.notifyAdFailed(i, s);
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
        if (list == null || list.isEmpty()) {
            host.loader.notifyAdFailed(80001, "load成功，list为空");
            return;
        }
        for (KsFeedAd ksFeedAd : list) {
            if (null == ksFeedAd)
                continue;
            // Created as an inner instance of this host, so the task shares the host's slot values
            // and bridge.
            KsAdLoaderHost.KsFeedAdTask task = host.new KsFeedAdTask(ksFeedAd,
              host.slotValues, host.bridge);
            if (host.postToHandler)
                KsUiHelper.handler.post(new KsFeedAdPostTask(task));
            else
                task.execute();
            // Stops after the first usable ad, so later entries are ignored; a list of only nulls
            // reports nothing at all.
            return;
        }
    }
}
