// Stand-in for the Kuaishou ad SDK's logger (decompiler name c_2; its real name can't be told): writes to the Android log.
package com.kwad.sdk.core.d;

import android.util.Log;

public class c_2 {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
