/*
 * Runnable that starts a reward video load with the stored slot values and then records its own
 * class name through KsUiHelper.
 */
package app.ads.mediation.ks.adapter.loader;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public class KsLoadTask implements Runnable {
    public final KsRewardVideoLoader loader;
    public final MediationAdSlotValueSet slotValues;
    public final Context context;

    public KsLoadTask(KsRewardVideoLoader loader, MediationAdSlotValueSet slotValues, Context context) {
        this.loader = loader;
        this.slotValues = slotValues;
        this.context = context;
    }

    @Override
    public void run() {
        loader.loadAd(slotValues);
        // Runs only after loadAd returns; context must be non-null here or this line throws.
        KsUiHelper.record(KsLoadTask.class.getName(), context.getApplicationContext());
    }
}
