/*
 * Adds or subtracts doubles through BigDecimals of their decimal strings, so sum(0.1, 0.2) gives
 * 0.3 instead of 0.30000000000000004.
 */
package com.dormenex.util;

import java.math.BigDecimal;

/**
 * 金额加减，按十进制精确计算
 */
public class DoubleUtil {

    // 加法 a + b
    public static double sum(double a, double b) {
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    // 减法 a - b
    public static double sub(double a, double b) {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }
}
