// Stand-in for the byazt ad SDK's app initializer: no ad SDK runs here, so setting it up does nothing.
package com.byazt.sdk;

import android.content.Context;
import java.util.HashMap;

public class AppInitializer {
    public static void initialize(Context context, SdkConfig config, HashMap<Object, Object> extras) {
    }
}
