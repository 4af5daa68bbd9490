/*
 * Holds a replaceable Callback that consumers read at the moment they fire.
 */
package app.cache.action;

public class CallbackHolder<T> {
    public Callback callback;

    public CallbackHolder(Callback callback) {
        this.callback = callback;
    }
}
