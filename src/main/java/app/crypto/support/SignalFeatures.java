/*
 * Turns a set of signal slices into one 141-value feature vector. extractFeatures reads slices 3
 * to 9, turning slice 5 into differences from its first sample, and for each series writes eight
 * range statistics from computeRangeStats followed by seven spectral values from computeSpectrum.
 * Slice 3 also gets 36 values from computeStats, which splits it into samples above and below its
 * mean. All work goes through the shared INSTANCE and its reusable buffers, and only
 * extractFeatures locks that instance.
 */
package app.crypto.support;

import util.ArrayMath;
import ext.numeric.stats.core.RunningStats;

import java.util.Arrays;

public class SignalFeatures {
    public static final SignalFeatures INSTANCE = new SignalFeatures();
    /**
     * Layout: 0-44 slice 3, slice 4 and the differences (15 each), 45-80 computeStats of slice 3,
     * 81-140 slices 6 to 9 (15 each).
     */
    public double[] output = new double[141];
    public double[] timeFeatures = new double[8];
    public double[] fftFeatures = new double[7];
    public double[] statFeatures = new double[36];

    /**
     * Fixed at 128, so a slice routed through diffs, sortedCopy or scratch may hold at most 128
     * samples; longer input throws ArrayIndexOutOfBoundsException.
     */
    public double[] diffs = new double[128];
    public double[] sortedCopy = new double[128];
    public double[] scratch = new double[128];

    public static enum Domain {TIME, FFT}
    public SignalFeatures() {
    }

    public static double[] extractFeatures(double[][] slices) {
        SignalFeatures instance = SignalFeatures.INSTANCE;
        synchronized (instance) {
            Arrays.fill(instance.output, 0.0);
            // slices needs at least ten entries, since indices up to 9 are read.
            double[] slice0 = slices[3];
            double[] slice1 = slices[4];
            double[] slice2 = slices[5];

            Arrays.fill(instance.diffs, 0.0);
            // diffs[0] is always 0, and slots past slice2.length keep the 0 from the fill, so the
            // difference series is analysed at its full 128 length with zero padding.
            for (int i = 0; i < slice2.length; i++) {
                instance.diffs[i] = slice2[i] - slice2[0];
            }

            // With maxSamples 25 this is 0.04, which sets the spacing of the spectrum's frequency
            // bins.
            double timeStep = 1.0 / (double) SignalConfig.maxSamples;

            instance.computeAndCopy(instance.output, 0, Domain.TIME, slice0, timeStep);
            instance.computeAndCopy(instance.output, 8, Domain.FFT, slice0, timeStep);
            instance.computeAndCopy(instance.output, 15, Domain.TIME, slice1, timeStep);
            instance.computeAndCopy(instance.output, 23, Domain.FFT, slice1, timeStep);
            instance.computeAndCopy(instance.output, 30, Domain.TIME, instance.diffs, timeStep);
            instance.computeAndCopy(instance.output, 38, Domain.FFT, instance.diffs, timeStep);
            instance.computeStats(instance.statFeatures, slice0);
            System.arraycopy(instance.statFeatures, 0, instance.output, 45, instance.statFeatures.length);

            instance.computeAndCopy(instance.output, 81, Domain.TIME, slices[6], timeStep);
            instance.computeAndCopy(instance.output, 89, Domain.FFT, slices[6], timeStep);
            instance.computeAndCopy(instance.output, 96, Domain.TIME, slices[7], timeStep);
            instance.computeAndCopy(instance.output, 104, Domain.FFT, slices[7], timeStep);
            instance.computeAndCopy(instance.output, 111, Domain.TIME, slices[8], timeStep);
            instance.computeAndCopy(instance.output, 119, Domain.FFT, slices[8], timeStep);
            instance.computeAndCopy(instance.output, 126, Domain.TIME, slices[9], timeStep);
            instance.computeAndCopy(instance.output, 134, Domain.FFT, slices[9], timeStep);


            // Callers receive the shared output array itself, which the next call overwrites.
            return instance.output;
        }
    }

    public final void shiftAndPad(double[] arr, int valid, double padVal) {
        // Centres the first valid entries and fills the rest with padVal; walking from the end
        // reads each source arr[i - offset], at a lower index, before that slot is overwritten.
        // Example: length 128 and valid 10 give offset 59, so values land in 59-68.
        int offset = (arr.length - valid) / 2;
        for (int i = arr.length - 1; i >= 0; --i) {
            arr[i] = (i < offset + valid && i >= offset) ? arr[i - offset] : padVal;
        }
    }

    public final void computeAndCopy(double[] out, int offset, Domain mode, double[] data, double timeStep) {
        // TIME writes eight values and FFT seven, matching the gaps between offsets in
        // extractFeatures.
        if (mode == Domain.TIME) {
            computeRangeStats(this.timeFeatures, data, 0, data.length);
            System.arraycopy(this.timeFeatures, 0, out, offset, this.timeFeatures.length);
        } else if (mode == Domain.FFT) {
            computeSpectrum(this.fftFeatures, data, timeStep);
            System.arraycopy(this.fftFeatures, 0, out, offset, this.fftFeatures.length);
        }
    }

    public final void computeStats(double[] out, double[] data) {
        int count = data.length;
        Arrays.fill(out, 0.0);
        // Sorting a copy leaves data unchanged, and only the first count entries are sorted so
        // stale tail values don't mix in.
        System.arraycopy(data, 0, this.sortedCopy, 0, data.length);
        Arrays.sort(this.sortedCopy, 0, count);

        // Median: sorted {1, 2, 5, 9} gives (2 + 5) / 2 = 3.5, while an odd count of 5 takes index
        // 2.
        if (count % 2 == 0) {
            out[0] = (this.sortedCopy[count / 2 - 1] + this.sortedCopy[count / 2]) / 2.0;
        } else {
            out[0] = this.sortedCopy[(int) Math.floor((double) (0 + count) / 2.0)];
        }

        out[1] = (this.sortedCopy[0] + this.sortedCopy[count - 1]) / 2.0;

        double mean = ArrayMath.mean(data);
        double timeStep = 1.0 / (double) SignalConfig.maxSamples;
        int idx = 0;

        Arrays.fill(this.scratch, 0.0);
        int above = 0;
        double sumAbove = 0.0;
        for (int i = 0; i < data.length; ++i) {
            // Samples equal to the mean fall into neither group.
            if (data[i] > mean) {
                this.scratch[above] = data[i];
                sumAbove += data[i];
                ++above;
            }
        }

        // Pads with the group's own mean so padding adds no step; with no sample above the mean
        // padVal is 0 and computeRangeStats gets an empty range, making its mean 0/0, NaN.
        double padVal = above != 0 ? sumAbove / above : sumAbove;
        shiftAndPad(this.scratch, above, padVal);
        int offset = (this.scratch.length - above) / 2;
        // Range stats cover only the centred real samples, while the spectrum below runs over all
        // 128 entries including padding.
        computeRangeStats(this.timeFeatures, this.scratch, offset, offset + above);
        idx = 2;
        // Layout: 2 count above, 3-10 range stats, 11-17 spectrum, 18 count below, 19-26 and 27-33
        // likewise, then 34 max minus mean and 35 mean minus min.
        out[idx++] = above;
        System.arraycopy(this.timeFeatures, 0, out, idx, this.timeFeatures.length);
        idx += this.timeFeatures.length;
        computeSpectrum(this.fftFeatures, this.scratch, timeStep);
        System.arraycopy(this.fftFeatures, 0, out, idx, this.fftFeatures.length);
        idx += this.fftFeatures.length;

        // Cleared so above-mean values can't leak into the below-mean pass.
        Arrays.fill(this.scratch, 0.0);
        int below = 0;
        double sumBelow = 0.0;
        for (int i = 0; i < data.length; ++i) {
            if (data[i] < mean) {
                this.scratch[below] = data[i];
                sumBelow += data[i];
                ++below;
            }
        }

        padVal = below != 0 ? sumBelow / below : sumBelow;
        shiftAndPad(this.scratch, below, padVal);
        offset = (this.scratch.length - below) / 2;
        computeRangeStats(this.timeFeatures, this.scratch, offset, offset + below);
        out[idx++] = below;
        System.arraycopy(this.timeFeatures, 0, out, idx, this.timeFeatures.length);
        idx += this.timeFeatures.length;
        computeSpectrum(this.fftFeatures, this.scratch, timeStep);
        System.arraycopy(this.fftFeatures, 0, out, idx, this.fftFeatures.length);
        idx += this.fftFeatures.length;

        out[idx++] = this.sortedCopy[count - 1] - mean;
        out[idx++] = mean - this.sortedCopy[0];
    }

    public double[] real = null;
    public double[] imag = null;
    public double[] window = null;

    public double[] magnitude = null;
    public double[] frequencies = null;
    public double[] power = null;
    public double[] weighted = null;

    public void computeSpectrum(double[] out, double[] data, double timeStep) {
        int len = data.length;
        int halfLen = len / 2 + 1;

        // Buffers are rebuilt only when the input length changes, so window and frequencies are
        // computed once per length using that call's timeStep.
        if (this.real == null || this.real.length != len) {
            this.real = new double[len];
            this.imag = new double[len];
            this.window = new double[len];
            this.magnitude = new double[halfLen];
            this.frequencies = new double[halfLen];
            this.power = new double[halfLen];
            this.weighted = new double[halfLen];

            // Hann window coefficients
            for (int i = 0; i < len; ++i) {
                // Hann window, zero at both ends: for len 128, window[0] and window[127] are 0 and
                // the middle is near 1.
                this.window[i] = 0.5 - 0.5 * Math.cos(6.283185307179586 * i / (double) (len - 1));
            }

            // Calculate frequency bins
            for (int i = 0; i < this.frequencies.length; ++i) {
                // Bins run from 0 to half the sample rate: with timeStep 0.04 and len 128 (halfLen
                // 65), bin 64 is 25 * 64 / 2 / 64 = 12.5.
                this.frequencies[i] = 1.0 / timeStep * i / 2.0 / (double) (halfLen - 1);
            }
        }

        Arrays.fill(out, 0.0);
        System.arraycopy(data, 0, this.real, 0, len);
        Arrays.fill(this.imag, 0.0);

        // Removing the mean first keeps a constant offset from dominating bin 0.
        double meanVal = ArrayMath.mean(this.real);
        for (int i = 0; i < this.real.length; ++i) {
            this.real[i] -= meanVal;
        }

        for (int i = 0; i < this.real.length; ++i) {
            this.real[i] *= this.window[i];
        }

        double[] reArr = this.real;
        double[] imArr = this.imag;

        if (reArr.length != imArr.length) {
            throw new IllegalArgumentException("Mismatched lengths");
        } else {
            int n = reArr.length;
            // bits is floor(log2 n), and 1 << bits equals n only for a power of two; 100 gives 64
            // and is rejected.
            int bits = 31 - Integer.numberOfLeadingZeros(n);
            int flippedSize = 1 << bits;

            if (flippedSize != n) {
                throw new IllegalArgumentException("Length is not a power of 2");
            } else {
                // Generate twiddle factors
                if (TwiddleTables.sin == null || TwiddleTables.sin.length != n / 2) {
                    // TwiddleTables is static and shared, so its cos and sin of angle 2πi/n follow
                    // the last length used and are rebuilt whenever n/2 differs.
                    int halfArm = n / 2;
                    TwiddleTables.cos = new double[halfArm];
                    TwiddleTables.sin = new double[halfArm];

                    for (int i = 0; i < halfArm; ++i) {
                        TwiddleTables.cos[i] = Math.cos(6.283185307179586 * (double) i / (double) n);
                        TwiddleTables.sin[i] = Math.sin(6.283185307179586 * (double) i / (double) n);
                    }
                }

                // Bit-reverse reordering
                for (int i = 0; i < n; ++i) {
                    // Reverses the low bits of i; swapping only when j > i handles each pair once.
                    // For n 8, index 1 (001) pairs with 4 (100).
                    int j = Integer.reverse(i) >>> (32 - bits);
                    if (j > i) {
                        double tempRe = reArr[i];
                        reArr[i] = reArr[j];
                        reArr[j] = tempRe;
                        double tempIm = imArr[i];
                        imArr[i] = imArr[j];
                        imArr[j] = tempIm;
                    }
                }

                // Iterative radix-2 butterflies
                for (int size = 2; size <= n; size *= 2) {
                    int halfSize = size / 2;
                    // The twiddle index steps by n/size so the n-point tables serve every stage;
                    // with n 8 and size 4, k takes 0 and 2.
                    int tableStep = n / size;

                    for (int i = 0; i < n; i += size) {

                        for (int j = i, k = 0; j < i + halfSize; ++j) {
                            // Multiplies the upper element by cos - i·sin of the angle, the
                            // forward transform's e^(-iθ) rotation.
                            double tReal = reArr[j + halfSize] * TwiddleTables.cos[k] + imArr[j + halfSize] * TwiddleTables.sin[k];
                            double tImag = -reArr[j + halfSize] * TwiddleTables.sin[k] + imArr[j + halfSize] * TwiddleTables.cos[k];
                            reArr[j + halfSize] = reArr[j] - tReal;
                            imArr[j + halfSize] = imArr[j] - tImag;
                            reArr[j] += tReal;
                            imArr[j] += tImag;
                            k += tableStep;
                        }
                    }

                    // Leaving here keeps size from doubling past n, which for n = 2^30 would
                    // overflow int and keep the loop running.
                    if (size == n) {
                        break;
                    }
                }

                // Compute all the metrics

                double s = -Double.MAX_VALUE;
                double normalizationSum = 0.0;
                double centroidSum = 0.0;

                Arrays.fill(this.power, 0.0);

                double powerSum = 0.0;
                for (int i = 0; i < halfLen; ++i) {

                    // Only bins 0 to len/2 are used, since a real input's upper half mirrors them;
                    // each magnitude is scaled by 2 / halfLen.
                    this.magnitude[i] = Math.abs(Math.sqrt(this.real[i] * this.real[i] + this.imag[i] * this.imag[i])) * 2.0 / halfLen;
                    // Running maximum; written as !(s > m) so a NaN magnitude also replaces s.
                    if (!(s > this.magnitude[i])) {
                        s = this.magnitude[i];
                    }

                    // powerSum sums magnitudes, not powers, while power[i] holds the magnitude to
                    // the fourth power.
                    powerSum += this.magnitude[i];
                    double squared = this.magnitude[i] * this.magnitude[i];
                    double quadrupled = squared * squared;
                    normalizationSum += quadrupled;
                    this.power[i] = quadrupled;
                }

                double meanMagnitude = powerSum / (double) this.magnitude.length;
                double entropy = 0.0;

                for (int i = 0; i < halfLen; ++i) {
                    // Normalised fourth powers weight the frequencies, so the centroid leans
                    // toward the strongest bins; an all-zero spectrum gives centroid 0.
                    this.power[i] = normalizationSum == 0.0 ? 0.0 : this.power[i] / normalizationSum;
                    centroidSum += this.power[i] * this.frequencies[i];

                    // Entropy treats magnitudes as a probability distribution; zero probabilities
                    // become 1e-7 to keep log finite, so an all-zero 65-bin spectrum yields about
                    // 65 × 1.6e-6 ≈ 1.0e-4 rather than 0.
                    double prob = (powerSum == 0.0) ? 0.0 : this.magnitude[i] / powerSum;
                    if (prob == 0.0) {
                        prob = 1.0E-7;
                    }
                    entropy -= Math.log(prob) * prob;
                }

                double[] weighted = this.weighted;
                double[] mag = this.magnitude;
                double[] freq = this.frequencies;

                for (int i = 0; i < mag.length; ++i) {
                    weighted[i] = mag[i] * freq[i];
                }

                double weightedMean = ArrayMath.mean(this.weighted);
                double weightedStdDev = ArrayMath.deviation(this.weighted, weightedMean);
                // Both ratios fall back to 0 when the deviation is 0.
                double harmonicRatio = (weightedStdDev == 0.0) ? 0.0 : (weightedMean / weightedStdDev);


                double stdDev = ArrayMath.deviation(this.magnitude, meanMagnitude);
                double snr = (stdDev == 0.0) ? 0.0 : (meanMagnitude / stdDev);
                // Output order: 0 centroid, 1 mean magnitude over its deviation, 2 mean magnitude,
                // 3 peak magnitude, 4 mean of magnitude × frequency, 5 that mean over its
                // deviation, 6 entropy.
                out[0] = centroidSum;
                out[1] = snr;
                out[2] = meanMagnitude;
                out[3] = s;
                out[4] = weightedMean;
                out[5] = harmonicRatio;
                out[6] = entropy;
            }
        }

    }

    public void computeRangeStats(double[] out, double[] data, int start, int end) {
        Arrays.fill(out, 0.0);

        // Works on the half-open range start to end; an empty range makes mean 0/0, NaN, and
        // leaves max and min at their sentinels.
        int length = end - start;
        double sum = 0.0;

        for (int i = start; i < end; ++i) {
            sum += data[i];
        }

        double mean = sum / (double) length;
        double var = 0.0;
        double sigmaApprox = 0.0;
        double maxVal = -Double.MAX_VALUE;
        double minVal = Double.MAX_VALUE;
        int lastZero = Integer.MIN_VALUE;
        int zeroCount = 0;
        int firstZero = Integer.MAX_VALUE;
        double prev = 0.0;

        for (int i = start; i < end; ++i) {
            double diff = data[i] - mean;
            var = RunningStats.accumulate(data[i], mean, diff, var);

            if (maxVal < data[i]) maxVal = data[i];
            if (minVal > data[i]) minVal = data[i];

            double currVal = Math.signum(data[i] - mean);

            // A crossing is a change to a non-zero sign relative to the mean, not counted at the
            // first sample; a sample equal to the mean sets prev to 0, so the next non-zero sign
            // counts. Example: {1, 3, 1, 3} with mean 2 crosses at 1, 2 and 3.
            if (i > start && currVal != 0.0 && currVal != prev) {
                if (firstZero == Integer.MAX_VALUE) firstZero = i;
                lastZero = i;
                ++zeroCount;
            }
            prev = currVal;
        }

        sigmaApprox = Math.sqrt(var / (double) length);
        double snrApprox = (sigmaApprox == 0.0) ? 0.0 : (mean / sigmaApprox);
        // Mean spacing in samples between crossings: crossings at 1, 2 and 3 give (3 - 1) / 2 = 1,
        // and fewer than two crossings give 0.
        double avgPeriod = (zeroCount > 1) ? (double) (lastZero - firstZero) / (double) (zeroCount - 1) : 0.0;

        out[0] = mean;
        out[1] = sigmaApprox;
        out[2] = snrApprox;
        out[3] = maxVal;
        out[4] = minVal;
        out[5] = maxVal - minVal;
        out[6] = zeroCount;
        out[7] = avgPeriod;
    }
}
