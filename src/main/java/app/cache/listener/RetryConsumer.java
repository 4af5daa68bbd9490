/*
 * Bridges an RxJava stream to a CallbackHolder: each item received, ignoring its value, runs
 * whichever callback the holder holds at that moment.
 */
package app.cache.listener;

import app.cache.action.Callback;
import app.cache.action.CallbackHolder;
import io.reactivex.functions.Consumer;

public class RetryConsumer implements Consumer<Object> {

    public final CallbackHolder holder;

    public RetryConsumer(CallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object o) throws Exception {
        CallbackHolder callbackHolder = holder;
        if (null != callbackHolder) {
            // The callback is read once, so a reassignment between the null check and the call
            // cannot slip in a null.
            Callback call = callbackHolder.callback;
            if (call != null) {
                call.call();
            }
        }
    }
}
