package app.picture.util;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsScene;

import java.util.HashMap;
import java.util.Map;

/** Shared switches and small helpers of the ad and report packages. */
public class PictureUtils {
    /** Debug logging of the report package is on while this is set. */
    public static volatile boolean initialized;

    /** Tells KS which mediation slot and ad type a request is for. */
    public static void setKsQueryInfo(KsScene.Builder builder, MediationAdSlotValueSet slotValues, String adType) {
        // A fresh map on each call, so one request's adn_id and ad_type never carry into
        // another's.
        Map<String, String> info = new HashMap<>();
        info.put("adn_id", slotValues.getADNId());
        info.put("ad_type", adType);
        // The two entries travel to KS as the reward callback's extra data.
        builder.setRewardCallbackExtraData(info);
    }
}
