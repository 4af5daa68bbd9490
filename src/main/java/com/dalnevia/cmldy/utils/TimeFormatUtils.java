/*
 * Turns a millisecond count into a clock-style string with each field padded to two digits, either
 * as hours:minutes:seconds or as minutes:seconds.
 */
package com.dalnevia.cmldy.utils;

public class TimeFormatUtils {

    public static String formatMillisec(int msec) {
        // Integer division drops leftover milliseconds: 3723999 gives 3723 seconds, 62 minutes and
        // 1 hour, which become "01:02:03" once minutes and seconds are reduced.
        int ss = msec / 1000;
        int mi = ss / 60;
        int hh = mi / 60;
        mi = mi % 60;
        ss  = ss % 60;
        StringBuilder buf = new StringBuilder();
        buf.append("");
        // Hours are not wrapped, so 100 hours prints as "100" with no padding.
        if (hh >= 10) {
            buf.append(hh);
            buf.append(":");
        } else {
            buf.append("0");
            buf.append(hh);
            buf.append(":");
        }
        if (mi >= 10) {
            buf.append(mi);
            buf.append(":");
        } else {
            buf.append("0");
            buf.append(mi);
            buf.append(":");
        }
        if (ss < 10) {
            buf.append("0");
        }
        buf.append(ss);
        return buf.toString();
    }

    public static String formatMillisecWithoutHours(final int msec) {
        int ss = msec / 1000;
        int mi = ss / 60;
        // Minutes are not reduced modulo 60 here, so 3723000 ms prints as "62:03".
        ss  = ss % 60;
        StringBuilder buf = new StringBuilder();
        buf.append("");
        if (mi >= 10) {
            buf.append(mi);
            buf.append(":");
        } else {
            buf.append("0");
            buf.append(mi);
            buf.append(":");
        }
        if (ss < 10) {
            buf.append("0");
        }
        buf.append(ss);
        return buf.toString();
    }

}
