package com.dalnevia.cmldy;

import java.io.File;

/**
 * App-wide values: the screen size in pixels (set when the app starts) and the temp file place.
 */
public class Constants {
    /**
     * Set once, in MyApplication.onCreate.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * A file path under the app's cache folder, in the sub-folder dir (created when missing).
     */
    public static String getTempPath(String dir, String fileName) {
        // Needs MyApplication.onCreate to have run; files in the cache folder may be cleared by
        // the system.
        File folder = new File(MyApplication.getContext().getCacheDir(), dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, fileName).getAbsolutePath();
    }
}
