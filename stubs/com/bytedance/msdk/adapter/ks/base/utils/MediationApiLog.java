// Stand-in for ByteDance GroMore (msdk) mediation's log helper: writes to the Android log.
package com.bytedance.msdk.adapter.ks.base.utils;

import android.util.Log;

public class MediationApiLog {
    public static void i(String message) {
        Log.i("MediationApiLog", message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
