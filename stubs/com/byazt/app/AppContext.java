// Stand-in for the byazt ad SDK's application-context holder; nothing hands it a context here.
package com.byazt.app;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }
}
