// Stand-in for the byazt ad SDK's initializer: no ad SDK runs here, so setting it up does nothing.
package com.byazt.sdk;

import com.byazt.ad.AdConfig;
import com.byazt.net.NetworkConfig;
import com.byazt.settings.Settings;
import java.util.HashMap;

public class SdkInitializer {
    public static void initialize(SdkConfig sdk, AdConfig ad, NetworkConfig network, Settings settings, HashMap<Object, Object> extras) {
    }
}
