package com.dalnevia.cmldy.utils;

import com.google.gson.Gson;

/**
 * The app's one Gson instance, for stored records and server payloads.
 */
public class JsonParser {
    /**
     * Gson instances are thread-safe, so every caller on any thread can share this one.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // A null or empty json string gives null here rather than an exception.
        return gson.fromJson(json, clazz);
    }
}
