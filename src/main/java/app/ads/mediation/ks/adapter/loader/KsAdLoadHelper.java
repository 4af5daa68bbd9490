/*
 * Builds a Kuaishou ad request scene from the mediation slot values and starts one of two loads
 * through the SDK load manager: a feed load when the slot is express, a native load otherwise.
 * Each load gets a batch listener that reports results to the given KsNativeLoader. The ADN id
 * must parse as a long, or the load fails at once with code 80001. The started flag is read by
 * both listeners and passed into every ad wrapper they create.
 */
package app.ads.mediation.ks.adapter.loader;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.picture.util.PictureUtils;
import com.dalnevia.cmldy.widget.LoadingTextDrawable;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.NativeAdExtraData;

import java.util.Map;

public class KsAdLoadHelper {
    /**
     * Read by KsFeedListenerBatch and KsNativeListenerBatch when wrapping each ad; nothing in this
     * class sets it.
     */
    public boolean started;

    public final void loadAd(Context context, MediationAdSlotValueSet slotValues, KsNativeLoader nativeLoader) {
        long id;
        try {
            // A non-numeric, empty or null id throws here, and the catch reports 80001 and returns
            // before any scene is built.
            id = Long.valueOf(slotValues.getADNId());
        } catch (Exception e) {
            nativeLoader.notifyAdFailed(80001, "代码位不合法");
            return;
        }

        KsScene.Builder builder = new KsScene.Builder(id)
          .adNum(slotValues.getAdCount());
        // Query info is added under the NATIVE type before width and extra data, and the same
        // builder carries on to both branches.
        PictureUtils.setKsQueryInfo(builder, slotValues, "NATIVE");

        // Without a context no width is set on the builder, so the SDK default applies.
        if (null != context) {
            Resources resources = context.getApplicationContext().getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int expectNativeAdWidth = screenWidth;
            // Width priority: slot width as given, else express width passed through dip2px, else
            // full screen width.
            if (slotValues.getWidth() != 0) {
                expectNativeAdWidth = slotValues.getWidth();
            } else if (slotValues.getExpressWidth() != 0) {
                float v = slotValues.getExpressWidth();
                // The float from dip2px is truncated by the cast, not rounded.
                int w = (int) LoadingTextDrawable.dip2px(context, v);
                expectNativeAdWidth = w;
            }
            builder = builder.width(expectNativeAdWidth);
        }

        if (slotValues.isExpress()) {
            KsScene scene = builder.build();
            KsLoadManager loadManager = KsAdSDK.getLoadManager();
            // If the SDK has no load manager, no request is made and neither success nor failure
            // is reported to nativeLoader.
            if (null != loadManager) {
                KsFeedListenerBatch loadListener = new KsFeedListenerBatch(this, nativeLoader, context, slotValues);
                loadManager.loadConfigFeedAd(scene, loadListener);
            }
        } else {
            // 拓展字段通过Object 方式传给sdk
            Map<String, Object> mediaExtraInfo = slotValues.getExtraObject();
            if (null != mediaExtraInfo) {
                Object eBoolObj = mediaExtraInfo.get("ksEnableRotate");
                // Only a Boolean value adds the rotate extra; a missing key or any other type
                // skips it.
                if (eBoolObj instanceof Boolean) {
                    boolean enableRotate = (boolean) eBoolObj;
                    // Throwable is caught so that a failure while building the extra data is
                    // printed and the native load still goes ahead without it.
                    try {
                        NativeAdExtraData nativeAdExtraData = new NativeAdExtraData()
                                .setEnableRotate(enableRotate);
                        builder.setNativeAdExtraData(nativeAdExtraData);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }

            KsScene scene = builder.build();
            KsLoadManager loadManager = KsAdSDK.getLoadManager();
            if (null != loadManager) {
                KsNativeListenerBatch loadListener = new KsNativeListenerBatch(this, nativeLoader, context, slotValues);
                loadManager.loadNativeAd(scene, loadListener);
            }
        }

    }
}
