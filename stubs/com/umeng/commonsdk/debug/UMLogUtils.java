// Stand-in for Umeng's debug log helper; no Umeng SDK runs here, so the text is given back as it is.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String text) {
        return text;
    }
}
