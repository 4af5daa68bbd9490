// Stand-in for the Kuaishou ad SDK's banner ad and its interaction listener.
package com.kwad.sdk.api;

public class KsBannerAd {
    public interface BannerAdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClose();

        void onAdShowError(int code, String msg);
    }
}
