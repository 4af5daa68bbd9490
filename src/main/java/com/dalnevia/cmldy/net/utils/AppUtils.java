/*
 * Static helpers with no shared state. Each one returns a fallback value instead of throwing when
 * its lookup fails.
 */
package com.dalnevia.cmldy.net.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * Device and install facts the server calls send.
 */
public class AppUtils {
    private static final String[] CHANNELS = {"huawei", "xiaomi", "vivo", "oppo"};

    /** The store channel's number: huawei 1, xiaomi 2, vivo 3, oppo 4, any other 5. */
    public static int getChannelId(String channel) {
        // The match is exact and case-sensitive. A null or unknown channel falls through to 5.
        for (int i = 0; i < CHANNELS.length; i++) {
            if (CHANNELS[i].equals(channel)) {
                return i + 1;
            }
        }
        return 5;
    }

    public static int getVersionCode(Context context) {
        try {
            // The long version code is cast to int, so only its low 32 bits are kept. A package
            // that cannot be found yields 0.
            return (int) PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The phone's IMEI, or "" where the app may not read it. */
    public static String getImei(Context context) {
        // getImei is only called from API 26 (O) on, and only with READ_PHONE_STATE granted at run
        // time. Otherwise "" is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException | UnsupportedOperationException e) {
            return "";
        }
    }
}
