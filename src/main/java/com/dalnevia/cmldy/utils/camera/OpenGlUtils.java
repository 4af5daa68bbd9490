/*
 * Reads a text asset of the application into a string, turning Windows line endings into newlines,
 * and returns null if opening or reading the asset fails.
 */
package com.dalnevia.cmldy.utils.camera;

import android.content.res.Resources;

import com.dalnevia.cmldy.MyApplication;

import java.io.InputStream;

public class OpenGlUtils {

    public static String uRes(String file) {
        Resources res = MyApplication.getmInstance().getResources();
        StringBuilder result = new StringBuilder();
        try {
            InputStream is = res.getAssets().open(file);
            int ch = 0;
            byte[] buffer = new byte[1024];
            while (-1 != (ch = is.read(buffer))) {
                result.append(new String(buffer, 0, ch));
            }
        } catch (Exception e) {
            return null;
        }
        // CRLF pairs become LF; a lone CR is kept.
        return result.toString().replaceAll("\\r\\n", "\n");
    }
}
