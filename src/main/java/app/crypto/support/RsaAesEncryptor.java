/*
 * Encrypts payloads with a caller-supplied AES key and wraps that key with the keyCipher held by a
 * PasswordEncryptor. The constructor builds a KeyManager whose listener forwards each public key
 * change to the PasswordEncryptor. It at once replays a key cached in shared preferences. It also
 * schedules a KeyRefreshTask when the cached key is missing or at least three days old. encrypt
 * then writes the version, the wrapped key and the ciphertext into one byte array.
 */
package app.crypto.support;

import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.util.Timer;

import util.ArrayMath;

/**
 * RSA 공개키 조회/전달,
 * 저장 시각 기반 유효시간 체크, 리프래시
 */
public class RsaAesEncryptor implements Encryptor{

    public KeyManager keyManager;

    public final PasswordEncryptor passwordEncryptor;
    public CommConfig config;

    public RsaAesEncryptor(CommConfig config) {

        ArrayMath.info("CommEncryptRsaAes", "CommEncryptRsaAes init," + config.toString());

        this.config = config;
        // config must be an RsaAesConfig; any other CommConfig type fails here with a
        // ClassCastException.
        RsaAesConfig rconfig = (RsaAesConfig)config;
        String salt = rconfig.salt;
        String password = rconfig.key;

        passwordEncryptor = new PasswordEncryptor(salt, password);

        KeyManager.PublicKeyListener pkeyListener = new KeyManager.PublicKeyListener() {
            @Override
            public void onPublicKeyChanged(byte[] publicKey, String version) {
                ArrayMath.info("CommEncryptRsaAes", "onPublicKeyChanged");
                ArrayMath.info("CommEncryptRsaAes", "setPubKey version " + version);
                RsaAesEncryptor.this.passwordEncryptor.setPublicKey(publicKey, version);
            }
        };

        RsaAesConfig cfg = (RsaAesConfig)config;
        this.keyManager = new KeyManager(cfg.keyStore, pkeyListener);
        String sn = cfg.versionKey;
        String kn = cfg.keyKey;
        String tn = cfg.timeKey;
        // These preference names are the ones read just below to find the cached version, key and
        // save time.
        this.keyManager.enabled = true;
        this.keyManager.versionKey = sn;
        this.keyManager.keyKey = kn;
        this.keyManager.timeKey = tn;
        long delay = cfg.delayMillis;

        // 저장된 공개키가 있으면 바로 전달
        SharedPreferences preferences = Prefs.getPreferences();
        // A missing timestamp reads as 0. That skips the replay, and because now minus 0 exceeds
        // three days it also triggers a refresh.
        long savedTime = (Long) Prefs.get(preferences, this.keyManager.timeKey, 0L);
        if (savedTime != 0L) {
            String version = (String) Prefs.get(preferences, this.keyManager.versionKey, "");
            String encodedKey = (String) Prefs.get(preferences, this.keyManager.keyKey, "");
            // The listener is the one created above, so the cached key reaches passwordEncryptor
            // before the constructor returns.
            KeyManager.PublicKeyListener listener = this.keyManager.listener;
            if (listener != null) {
                byte[] publicKey = ByteEncoding.decode(encodedKey);
                listener.onPublicKeyChanged(publicKey, version);
            }
        }
        // 저장 후 3일 이상 지났으면 갱신 예약
        if (Math.abs(System.currentTimeMillis() - savedTime) >= 259200000L) {
            Timer timer = new Timer();
            // The Timer is handed to the task together with the key manager, and the single run
            // starts after cfg.delayMillis.
            timer.schedule(new KeyRefreshTask(this.keyManager, timer), delay);
        }

    }

    // 출력: 버전 문자열, RSA로 감싼 AES 키, AES 암호화된 데이터 순서
    public byte[] encrypt(byte[] data, byte[] pwdAesBytes, boolean withReverse) {
        PasswordEncryptor encryptor = this.passwordEncryptor;
        // When withReverse is set, the byte order is reversed before encryption, so the reader
        // must reverse again after decrypting.
        byte[] payload = withReverse ? ArrayMath.reverse(data) : data;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Only lengths above 64 are rejected, and this happens before anything is written to the
        // stream.
        if (pwdAesBytes.length > 64) {
            throw new IllegalArgumentException("pwdAesBytes only support length [16/32/64].");
        }
        try {
            stream.write(encryptor.version.getBytes("UTF-8"));
            encryptor.keyCipher.writeEncrypted(stream, pwdAesBytes);
            stream.write(AesUtils.cipher(payload, 0, payload.length, pwdAesBytes, pwdAesBytes, 1));
        } catch (Throwable e) {
            ArrayMath.error("RsaAes", "encrypt error.", e);
            throw new IllegalStateException("encrypt error.", e);
        }
        return stream.toByteArray();
    }


}
