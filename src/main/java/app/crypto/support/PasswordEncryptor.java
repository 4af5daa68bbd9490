package app.crypto.support;

import java.io.OutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** Wraps AES keys with the server's RSA public key; version names that key. */
public class PasswordEncryptor {
    public final String salt;
    public final String password;
    public String version = "";
    public KeyCipher keyCipher;

    public PasswordEncryptor(String salt, String password) {
        this.salt = salt;
        this.password = password;
    }

    public void setPublicKey(byte[] publicKey, String version) {
        try {
            // A key that fails to parse is logged and ignored: the previous cipher and version
            // stay.
            keyCipher = new KeyCipher(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey)));
            // Set only after the cipher succeeds, so version names the key keyCipher holds.
            this.version = version;
        } catch (Exception e) {
            AppLog.error("CommEncryptRsaAes", "bad public key", e);
        }
    }

    public static class KeyCipher {
        public final PublicKey key;

        public KeyCipher(PublicKey key) {
            this.key = key;
        }

        /** Writes the RSA (PKCS#1) encryption of data: one block of the key's size. */
        public void writeEncrypted(OutputStream out, byte[] data) throws Exception {
            // A new Cipher per call; with PKCS#1 padding, data fits in the key size minus 11
            // bytes, e.g. 245 bytes for a 2048-bit key.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            out.write(cipher.doFinal(data));
        }
    }
}
