package app.core.common.util.log.debug;

import android.util.Log;

/** Debug log line under one tag. */
public class DebugLog {
    public static void log(String message) {
        // Every message goes under tag DebugLog at debug level.
        Log.d("DebugLog", message);
    }
}
