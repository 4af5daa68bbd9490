/*
 * Formats the current time with a given pattern, reusing one SimpleDateFormat per pattern for each
 * calling thread through a shared map of ThreadLocals.
 */
package app.crypto.support;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DateFormatCache {
    public static HashMap<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();

    public static String formatNow(String pattern) {
        long now = System.currentTimeMillis();
        return getFormatter(pattern).format( new Date(now) );
    }

    /**
     * Synchronized because the shared HashMap is not thread-safe, and the lookup-or-create of a
     * pattern's ThreadLocal must not race into two ThreadLocals for one pattern.
     */
    public static synchronized SimpleDateFormat getFormatter(String pattern) {
        ThreadLocal<SimpleDateFormat> thrFormats = formatCache.get(pattern);

        if (thrFormats == null) {
            thrFormats = new ThreadLocal<SimpleDateFormat>();
            formatCache.put(pattern, thrFormats);
        }

        SimpleDateFormat format = thrFormats.get();

        if (format == null) {
            // An English locale keeps month and day names the same whatever the device locale is.
            format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            thrFormats.set(format);
        }

        return format;
    }
}
