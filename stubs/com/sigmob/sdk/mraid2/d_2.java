// Stand-in for the Sigmob SDK's MRAID message sender (decompiler name d_2; its real name can't be told).
// No ad web view runs here, so a message is only logged.
package com.sigmob.sdk.mraid2;

import android.util.Log;

public class d_2 {
    public void a(String message) {
        Log.d("mraid2", message);
    }
}
