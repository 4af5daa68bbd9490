// Stand-in for the Kuaishou ad SDK's reward video ad. No ad service runs here: the ad is never enabled
// and showing it plays nothing.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    }

    public boolean isAdEnable() {
        return false;
    }

    public void showRewardVideoAd(Activity activity) {
    }
}
