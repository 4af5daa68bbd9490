package com.dalnevia.cmldy.net;

import android.text.TextUtils;

import com.dalnevia.cmldy.MyApplication;
import com.dalnevia.cmldy.utils.MainHandler;
import com.dalnevia.cmldy.utils.SharePreferenceUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * Holds the Retrofit client of the app's backend. The saved login token goes with every request;
 * clear() drops the cached client.
 */
public class Net {
    /** Base address of the app's backend (system property cmldy.server.url); runs and tests point it at the local stand-in. */
    public static String baseUrl = System.getProperty("cmldy.server.url", "https://server.invalid/");

    private static Net instance;
    private Api api;
    private String apiUrl;

    public static synchronized Net get() {
        if (instance == null) {
            instance = new Net();
        }
        return instance;
    }

    public static Api api() {
        return get().create(baseUrl);
    }

    synchronized Api create(String url) {
        // Rebuilt when the address changes, so a new baseUrl takes effect at the next api().
        if (api == null || !url.equals(apiUrl)) {
            api = build(url);
            apiUrl = url;
        }
        return api;
    }

    public synchronized void clear() {
        // apiUrl is kept; the next create rebuilds anyway because api is null.
        api = null;
    }

    static Api build(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Read on every request, so a new login applies without rebuilding the client.
                    String token = SharePreferenceUtils.getToken(MyApplication.getContext());
                    // With an empty or null token no header is sent at all.
                    if (!TextUtils.isEmpty(token)) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        // Answers are handed over on the main thread, as Retrofit does on Android by itself.
        return new Retrofit.Builder().baseUrl(url).client(client)
                .callbackExecutor(MainHandler.getInstance()::post).build().create(Api.class);
    }
}
