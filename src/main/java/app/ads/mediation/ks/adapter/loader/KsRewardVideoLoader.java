/*
 * Turns the slot's ADN id into a KS scene for one reward video and asks the KS SDK's load manager
 * for it. Failures go back to the mediation loader through notifyAdFailed. A usable first ad is
 * stored in the shared holder, and notifyAdSuccess is then called with that holder and the
 * loader's bridge.
 */
package app.ads.mediation.ks.adapter.loader;

import android.app.Activity;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/** Loads one KS reward video for the mediation loader and keeps it in the holder until shown. */
public class KsRewardVideoLoader {
    public final KsNativeLoader loader;
    public final KsRewardVideoHolder holder = new KsRewardVideoHolder();

    public KsRewardVideoLoader(KsNativeLoader loader) {
        this.loader = loader;
    }

    public void loadAd(MediationAdSlotValueSet slotValues) {
        long id;
        try {
            // A null or non-numeric id makes Long.valueOf throw; that is reported with code 80001,
            // and no load is started.
            id = Long.valueOf(slotValues.getADNId());
        } catch (Exception e) {
            loader.notifyAdFailed(80001, "代码位不合法");
            return;
        }
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // With no load manager the method returns without calling either notify method.
        if (loadManager == null) return;
        loadManager.loadRewardVideoAd(new KsScene.Builder(id).adNum(1).build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                loader.notifyAdFailed(code, msg);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    loader.notifyAdFailed(80001, "返回广告位列表空");
                    return;
                }
                // There is one holder per loader, so a later successful load replaces the previous
                // ad.
                holder.rewardVideoAd = ads.get(0);
                loader.notifyAdSuccess(holder, loader.getGMBridge());
            }
        });
    }

    public static class KsRewardVideoHolder {
        public KsRewardVideoAd rewardVideoAd;

        /** Whether the loaded video can still be shown. */
        public Object computeResult() {
            // False when nothing is loaded or when the SDK reports that the ad is no longer
            // enabled.
            return rewardVideoAd != null && rewardVideoAd.isAdEnable();
        }

        public void showAd(Activity activity) {
            if (rewardVideoAd != null) rewardVideoAd.showRewardVideoAd(activity);
        }
    }
}
