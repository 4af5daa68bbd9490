package com.dalnevia.cmldy.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main thread, for posting from worker threads.
 */
public class MainHandler extends Handler {
    private static MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainHandler getInstance() {
        // The method is synchronized, so threads racing the first call still end up with a single
        // instance.
        if (instance == null) {
            instance = new MainHandler();
        }
        return instance;
    }
}
