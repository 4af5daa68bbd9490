package com.dalnevia.cmldy.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for prices.
 */
public class MathUtil {
    /** v1 / v2, rounded half up to two decimals. */
    public static double div(double v1, int v2) {
        // Going through Double.toString makes 1.005 / 1 give 1.01, not the 1.00 its binary value
        // would round to. A v2 of 0 throws.
        return new BigDecimal(Double.toString(v1)).divide(BigDecimal.valueOf(v2), 2, RoundingMode.HALF_UP).doubleValue();
    }
}
