package app.crypto.support;

import android.content.SharedPreferences;

/** Keeps the server's RSA public key: fetches a fresh one, stores it in the prefs and hands it to the listener. */
public class KeyManager {
    public interface PublicKeyListener {
        void onPublicKeyChanged(byte[] publicKey, String version);
    }

    /** Where a fresh key comes from: {version, Base64 of the X.509 encoded key}. */
    public interface PublicKeySource {
        String[] fetch() throws Exception;
    }

    public final PublicKeySource keyStore;
    public final PublicKeyListener listener;
    public boolean enabled;
    public String versionKey;
    public String keyKey;
    public String timeKey;

    public KeyManager(PublicKeySource keyStore, PublicKeyListener listener) {
        this.keyStore = keyStore;
        this.listener = listener;
    }

    public void refresh() throws Exception {
        // Does nothing until enabled is set; after that, fetch failures propagate to the caller.
        if (!enabled || keyStore == null) return;
        String[] fetched = keyStore.fetch();
        SharedPreferences preferences = Prefs.getPreferences();
        if (preferences != null) {
            // Version, key and fetch time are stored together; without prefs the key is still
            // passed on.
            preferences.edit().putString(versionKey, fetched[0]).putString(keyKey, fetched[1])
                    .putLong(timeKey, System.currentTimeMillis()).apply();
        }
        // fetched needs at least two entries; bad Base64 throws here, after the prefs were
        // written.
        if (listener != null) listener.onPublicKeyChanged(ByteEncoding.decode(fetched[1]), fetched[0]);
    }
}
