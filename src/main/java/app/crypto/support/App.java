package app.crypto.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.CountDownLatch;

/** The host app as the SDK sees it; statusLatch opens once initStatus has run. */
public class App {
    public final Context context;
    public final CountDownLatch statusLatch = new CountDownLatch(1);
    /**
     * Volatile so threads reading it after initStatus see the fetched value.
     */
    public volatile PackageInfo packageInfo;

    public App(Context context) {
        this.context = context;
    }

    /** Reads the app's package status (version, install and update times). */
    public void initStatus() throws PackageManager.NameNotFoundException {
        // Flags 0 fetch only the basic fields; an unknown package name throws.
        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }
}
