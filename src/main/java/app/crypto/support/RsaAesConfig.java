package app.crypto.support;

/** Settings of RsaAesEncryptor: password and salt, where a fresh public key comes from, and its pref keys. */
public class RsaAesConfig extends CommConfig {
    public String salt;
    public String key;
    public KeyManager.PublicKeySource keyStore;
    /**
     * Keys under which KeyManager stores the key; changing them leaves earlier stored values
     * unfound.
     */
    public String versionKey = "rsa_version";
    public String keyKey = "rsa_key";
    public String timeKey = "rsa_time";
    /** Delay before a stale public key is refreshed. */
    public long delayMillis;
}
