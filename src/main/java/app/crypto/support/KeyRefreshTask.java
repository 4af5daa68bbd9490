/*
 * Runs KeyManager.refresh once on the timer's thread and logs any exception instead of letting it
 * reach the timer.
 */
package app.crypto.support;

import java.util.Timer;
import java.util.TimerTask;

/** Refreshes the public key once, then ends its timer. */
public class KeyRefreshTask extends TimerTask {
    public final KeyManager keyManager;
    public final Timer timer;

    public KeyRefreshTask(KeyManager keyManager, Timer timer) {
        this.keyManager = keyManager;
        this.timer = timer;
    }

    @Override
    public void run() {
        try {
            keyManager.refresh();
        } catch (Exception e) {
            AppLog.error("CommEncryptRsaAes", "refresh public key error", e);
        } finally {
            // Cancelling in finally stops the timer after success or failure alike, so no later
            // run occurs.
            timer.cancel();
        }
    }
}
