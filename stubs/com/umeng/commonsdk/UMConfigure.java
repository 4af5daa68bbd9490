// Stand-in for Umeng's common SDK set-up (com.umeng.commonsdk.UMConfigure), an analytics service
// that is not rebuilt here: setting it up connects to nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
