package app.crypto.support;

/** Encrypts a payload with a caller-chosen AES key. */
public interface Encryptor {
    byte[] encrypt(byte[] data, byte[] aesKey, boolean withReverse);
}
