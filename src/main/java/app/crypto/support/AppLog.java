/*
 * Passes the tag, the message and, for error, the throwable straight to android.util.Log at info,
 * error and debug level.
 */
package app.crypto.support;

import android.util.Log;

/** Log lines of the support package. */
public class AppLog {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
