package app.ads.mediation.ks.adapter.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The UI-thread handler of the KS adapter, and a record of when each adapter task last ran. */
public class KsUiHelper {
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void record(String name, Context context) {
        // apply() writes asynchronously; a later call with the same name overwrites the time.
        context.getSharedPreferences("ks_adapter", Context.MODE_PRIVATE).edit()
                .putLong(name, System.currentTimeMillis()).apply();
    }
}
