/*
 * Adapts a CallbackHolder into an RxJava Consumer: every emitted item, whatever its value, runs
 * the holder's current callback.
 */
package app.cache.listener;

import app.cache.action.CallbackHolder;
import io.reactivex.functions.Consumer;

public class CallbackConsumer implements Consumer<Object> {
    public final CallbackHolder holder;

    public CallbackConsumer(CallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object o) throws Exception {
        // A null holder or null callback turns the emission into a no-op.
        if (null != holder) {
            if (null != holder.callback) {
                holder.callback.call();
            }
        }
    }
}
