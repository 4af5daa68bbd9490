// Stand-in for ByteDance GroMore (msdk) mediation's ad slot values handed to a custom adapter.
package com.bytedance.msdk.adapter.ks.base.config;

import java.util.Map;

public interface MediationAdSlotValueSet {
    String getADNId();

    int getAdCount();

    int getWidth();

    float getExpressWidth();

    boolean isExpress();

    Map<String, Object> getExtraObject();
}
