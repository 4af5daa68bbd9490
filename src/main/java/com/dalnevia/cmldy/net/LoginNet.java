package com.dalnevia.cmldy.net;

/**
 * The backend's login calls, on their own client (base address: system property
 * cmldy.login.url, else the backend's).
 */
public class LoginNet {
    public static String baseUrl = System.getProperty("cmldy.login.url");
    /**
     * A Net of its own: clearing or rebuilding the main client leaves this one alone.
     */
    private static final Net holder = new Net();

    public static Api api() {
        // A null property falls back to Net.baseUrl, read anew on every call.
        return holder.create(baseUrl != null ? baseUrl : Net.baseUrl);
    }
}
