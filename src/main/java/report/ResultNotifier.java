/*
 * Delivers a stored boolean to a ResultCallback when run, so RiskCheckTask can post its result to
 * a Handler's looper thread.
 */
package report;

import callback.ResultCallback;

public final class ResultNotifier implements Runnable {

    public final ResultCallback callback;
    public final boolean result;

    @Override
    public final void run() {
        callback.onResult(result);
    }

    public ResultNotifier(ResultCallback callback, boolean result) {
        this.callback = callback;
        this.result = result;
    }

}
