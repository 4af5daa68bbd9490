// Stand-in for the Kuaishou ad SDK's native ad extras.
package com.kwad.sdk.api.model;

public class NativeAdExtraData {
    public boolean enableRotate;

    public NativeAdExtraData setEnableRotate(boolean enableRotate) {
        this.enableRotate = enableRotate;
        return this;
    }
}
