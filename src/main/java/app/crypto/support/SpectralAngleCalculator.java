/*
 * Computes the angle in radians between the mean 3-channel vector of the first half of the range
 * [from, to) and the mean over the whole range. Channels are read from rows 0 to 2 of data.
 */
package app.crypto.support;

import java.util.Arrays;

import util.ArrayMath;

/**
 * 구간 앞쪽 절반의 3채널 평균 벡터와 구간 전체의 평균 벡터 사이의 각도(라디안)를 구한다.
 */
public class SpectralAngleCalculator {
    /**
     * These scratch buffers are cleared and reused on every call, so one instance must not serve
     * two threads at once.
     */
    public double[] firstHalfSums = { 0.0, 0.0, 0.0 };
    public double[] allSums = { 0.0, 0.0, 0.0 };

    public final double halfSpectralAngle(double[][] data, int from, int to) {
        Arrays.fill(firstHalfSums, 0);
        Arrays.fill(allSums, 0);
        // For example, from=2 and to=7 give mid=4. The first half averages indices 2 to 3 (count
        // 2), and the whole range averages indices 2 to 6 (count 5).
        int mid = (from + to) / 2;
        int firstHalfCount = mid - from;
        int allCount = to - from;

        while(from < to) {
            for(int k = 0; k < 3; k++) {
                if (from < mid) { firstHalfSums[k] += data[0 + k][from]; }
                allSums[k] += data[0 + k][from];
            }
            from++;
        }

        for(int k = 0; k < 3; k++)
        {
            // When to - from is 1, firstHalfCount is 0, and the division yields NaN or infinity.
            firstHalfSums[k] /= firstHalfCount;
            allSums[k] /= allCount;
        }

        double dot = ArrayMath.dot(firstHalfSums, allSums);     // 누적 값 dot
        double length1n = ArrayMath.norm(firstHalfSums);
        double length2n = ArrayMath.norm(allSums);
        // Clamping stops rounding error from pushing the cosine outside the [-1, 1] domain of
        // acos.
        double cosval = Math.max(-1.0, Math.min(1.0, dot / (length1n * length2n)));
        double angval = Math.acos(cosval);
        return angval;
    }


}
