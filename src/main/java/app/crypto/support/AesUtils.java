package app.crypto.support;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC/PKCS5Padding. */
public class AesUtils {
    /** mode is Cipher.ENCRYPT_MODE (1) or DECRYPT_MODE (2); the IV is the first 16 bytes of iv. */
    public static byte[] cipher(byte[] data, int offset, int length, byte[] key, byte[] iv, int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Arrays.copyOf pads a shorter iv with zeros and cuts a longer one to 16 bytes.
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(iv, 16)));
        return cipher.doFinal(data, offset, length);
    }
}
