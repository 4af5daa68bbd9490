package app.crypto.support;

/** Settings of an encrypted channel. */
public abstract class CommConfig {
}
