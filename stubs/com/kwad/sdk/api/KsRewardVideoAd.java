// Stand-in for the Kuaishou ad SDK's reward video ad. No ad service runs here: showing it plays nothing and
// tells the listener that the video could not play.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onVideoPlayError(int code, int extra);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public boolean isAdEnable() {
        return true;
    }

    public void showRewardVideoAd(Activity activity) {
        if (listener != null) listener.onVideoPlayError(0, 0);
    }
}
