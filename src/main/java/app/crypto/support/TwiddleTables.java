package app.crypto.support;

/** Cached FFT twiddle factors, cos and sin of 2*pi*i/n for i < n/2. */
public class TwiddleTables {
    /**
     * Null until filled; both arrays must come from the same n.
     */
    public static double[] sin;
    public static double[] cos;
}
