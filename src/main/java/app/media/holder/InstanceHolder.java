/*
 * Holds one shared, publicly writable static InstanceHolder reference, which stays null until
 * assigned.
 */
package app.media.holder;

public class InstanceHolder {
    public static InstanceHolder instance;
}
