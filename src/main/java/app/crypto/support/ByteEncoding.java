package app.crypto.support;

import android.util.Base64;

/** Text encoding of keys (Base64). */
public class ByteEncoding {
    public static byte[] decode(String text) {
        // Bad Base64 input throws IllegalArgumentException.
        return Base64.decode(text, Base64.DEFAULT);
    }
}
