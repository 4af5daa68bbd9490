package util;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

/** Vector arithmetic, sample statistics, byte order and log helpers shared by app.crypto.support. */
public class ArrayMath {
    public static double dot(double[] a, double[] b) {
        double sum = 0;
        // b must be at least as long as a. Extra entries in b are ignored; a shorter b throws.
        for (int i = 0; i < a.length; i++) sum += a[i] * b[i];
        return sum;
    }

    public static double norm(double[] a) {
        // Euclidean length: (3, 4) gives 5.
        return Math.sqrt(dot(a, a));
    }

    public static double mean(double[] values) {
        double sum = 0;
        for (double v : values) sum += v;
        // An empty array gives 0 / 0, which is NaN.
        return sum / values.length;
    }

    /** Population standard deviation around the given mean. */
    public static double deviation(double[] values, double mean) {
        double sum = 0;
        for (double v : values) sum += (v - mean) * (v - mean);
        // Divides by n, not n - 1. For {2, 4} with mean 3: sqrt((1 + 1) / 2) = 1.
        return Math.sqrt(sum / values.length);
    }

    /** A reversed copy. */
    public static byte[] reverse(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) out[i] = data[data.length - 1 - i];
        return out;
    }

    /** Quits the thread's looper after delayMillis, through handler or a handler on the thread itself. */
    public static void quitWithDelay(HandlerThread thread, Handler handler, long delayMillis, boolean safely) {
        if (thread == null) return;
        Runnable quit = () -> {
            // quitSafely still runs messages that are already due; quit drops everything pending.
            if (safely) thread.quitSafely();
            else thread.quit();
        };
        // With no delay, or a thread that has no looper to post to, the quit runs at once on the
        // caller's thread.
        if (delayMillis <= 0 || thread.getLooper() == null) quit.run();
        else (handler != null ? handler : new Handler(thread.getLooper())).postDelayed(quit, delayMillis);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
