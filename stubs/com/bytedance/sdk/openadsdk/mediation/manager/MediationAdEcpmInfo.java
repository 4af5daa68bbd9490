// Stand-in for the ByteDance GroMore ad SDK's MediationAdEcpmInfo (the SDK is not served by a
// registry): the eCPM details of a shown ad. No ad is ever shown here, so nothing creates one.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private String sdkName;
    private String customSdkName;
    private String slotId;
    private String ecpm;

    public String getSdkName() { return sdkName; }

    public String getCustomSdkName() { return customSdkName; }

    public String getSlotId() { return slotId; }

    public String getEcpm() { return ecpm; }
}
