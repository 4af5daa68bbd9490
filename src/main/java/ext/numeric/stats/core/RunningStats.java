package ext.numeric.stats.core;

/** Running sums for sample statistics. */
public class RunningStats {
    /** Adds one sample's squared deviation (diff = x - mean) to the running sum of squares. */
    public static double accumulate(double x, double mean, double diff, double sumOfSquares) {
        // Only diff enters the sum. A diff of -3 adds 9, the same as 3.
        return sumOfSquares + diff * diff;
    }
}
