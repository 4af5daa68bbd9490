package com.dalnevia.cmldy.net;

/**
 * The backend's app-config calls (base address: system property cmldy.config.url, else the
 * backend's).
 */
public class ConfigNet {
    public static String baseUrl = System.getProperty("cmldy.config.url");
    /**
     * A Net of its own, so this client is cached apart from the main one.
     */
    private static final Net holder = new Net();

    public static Api api() {
        // A null property falls back to Net.baseUrl, read anew on every call.
        return holder.create(baseUrl != null ? baseUrl : Net.baseUrl);
    }
}
