/*
 * Shared static settings: sample limits, smoothing factor, readiness flag and data matrices.
 */
package app.crypto.support;

public class SignalConfig {
    public static volatile boolean ready = false;

    public static int minSamples = 5;
    public static int maxSamples = 25;
    public static float smoothing = 0.9f;

    public static double[][] trainingData;
    public static double[][] testData;
}
