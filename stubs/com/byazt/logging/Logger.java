// Stand-in for the byazt SDK's logger: writes to the Android log.
package com.byazt.logging;

import android.util.Log;

public class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
