package app.crypto.support;

import android.content.Context;
import android.content.SharedPreferences;

/** The support package's preferences; none until a host sets context. */
public class Prefs {
    public static Context context;

    public static SharedPreferences getPreferences() {
        // Null until context is set; callers must handle null.
        return context == null ? null : context.getSharedPreferences("comm_encrypt", Context.MODE_PRIVATE);
    }

    /** The stored value of the default's type, or the default. */
    public static Object get(SharedPreferences preferences, String key, Object defaultValue) {
        // No prefs or a missing key gives the default, even a null one.
        if (preferences == null || !preferences.contains(key)) return defaultValue;
        if (defaultValue instanceof Long) return preferences.getLong(key, (Long) defaultValue);
        // Any non-Long default, null included, is read as a String; a stored value of another type
        // throws ClassCastException.
        return preferences.getString(key, (String) defaultValue);
    }
}
