/*
 * Declares a single no-argument action that holders and consumers run.
 */
package app.cache.action;

public interface Callback {
    void call();
}
