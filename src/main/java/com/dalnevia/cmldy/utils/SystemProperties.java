/*
 * Reads Android system properties through reflection, since android.os.SystemProperties is looked
 * up by name at run time. The class and its static get(String) method are resolved once when this
 * class loads, and both public get methods reuse that Method. Any failure in lookup or invocation
 * turns into a fallback value rather than an exception.
 */
package com.dalnevia.cmldy.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 获取系统属性
 */
public class SystemProperties {
    /**
     * Null when the class or its get(String) method cannot be found; both public get methods then
     * skip the call and return their fallback.
     */
    private static final Method getStringProperty = getMethod(getClass("android.os.SystemProperties"));
    public static String get(String key) {
        if (getStringProperty != null) {
            try {
                // The receiver is null because the looked-up get(String) is called as a static
                // method.
                Object value = getStringProperty.invoke(null, key);
                if (value == null) {
                    return "";
                }
                // Trims the result, so a missing or blank property comes back as "" rather than
                // null.
                return trimToEmpty(value.toString());
            } catch (Exception ignored) {}
        }
        return "";
    }

    private static Class<?> getClass(String name) {
        try {
            // Tries the default class loader first and falls back to the system class loader; null
            // only when both fail.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            try {
                return ClassLoader.getSystemClassLoader().loadClass(name);
            } catch (ClassNotFoundException ignored) {}
        }
        return null;
    }

    private static Method getMethod(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            // Only the single-argument get(String) overload is resolved, so both public methods
            // pass just the key.
            return clazz.getMethod("get", String.class);
        } catch (Exception ignored) {}
        return null;
    }

    private static String trim(String str) {
        return str == null ? null : str.trim();
    }

    private static String trimToEmpty(String str) {
        return str == null ? "" : str.trim();
    }

    private static String trimToNull(String str) {
        String ts = trim(str);
        // Trims first, so a value of only spaces counts as empty and becomes null.
        return TextUtils.isEmpty(ts) ? null : ts;
    }

    public static String get(String key, String def) {
        if (getStringProperty != null) {
            try {
                // A blank or missing property becomes null and then def, so get("k", "x") returns
                // "x" for an unset key; a non-String result would throw ClassCastException, be
                // caught, and also yield def.
                return defaultString(trimToNull((String) getStringProperty.invoke(null, key)), def);
            } catch (Exception ignored) {}
        }
        return def;
    }

    private static String defaultString(String str, String def) {
        return str == null ? def : str;
    }

}
