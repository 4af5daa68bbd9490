package com.dalnevia.cmldy;

/**
 * Written by the Android build in a normal build. This build has no product flavours.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.dalnevia.cmldy";
    public static final String FLAVOR = "";
}
