package app.crypto.support;

import java.util.Base64;

/** Text encoding of keys (Base64). */
public class ByteEncoding {
    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
