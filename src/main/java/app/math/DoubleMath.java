/*
 * Classifies doubles and computes a base-2 logarithm from the exponent given by Math.getExponent
 * and the long returned by b_2.q. log2 calls isPowerOfTwo to decide whether that exponent is the
 * answer or must be raised by one.
 */
package app.math;

import com.bumptech.glide.e_2;

import java.math.RoundingMode;

import checks.AdapterUtils;

public abstract class DoubleMath {
    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0);
    }

    /**
     * Zero passes outright. Otherwise 52 minus the trailing zeros of q(d) must not exceed the
     * exponent, so 50 trailing zeros need an exponent of at least 2.
     */
    public static boolean isMathematicalInteger(double d) {
        return android.support.v4.media.session.b_2.u(d) && (d == 0.0d || 52 - Long.numberOfTrailingZeros(android.support.v4.media.session.b_2.q(d)) <= Math.getExponent(d));
    }

    /**
     * Needs d > 0 and u(d) to hold. The test x & (x - 1) == 0 holds when the long has at most one
     * set bit: 8 & 7 = 0, but 12 & 11 = 8.
     */
    public static boolean isPowerOfTwo(double d) {
        if (d > 0.0d && android.support.v4.media.session.b_2.u(d)) {
            long significand = android.support.v4.media.session.b_2.q(d);
            if ((significand & significand - 1L) == 0L) {
                return true;
            }
        }
        return false;
    }

    // Base-2 logarithm of a positive finite value, rounded up.
    public static int log2(double d) {
        // Fixed to CEILING, so only that switch branch runs. For d = 5.0, Math.getExponent gives
        // 2, and when isPowerOfTwo is false the result is 3.
        RoundingMode roundingMode = RoundingMode.CEILING;
        boolean roundUp = false;
        // d > 0 rejects zero, negatives and NaN, because NaN compares false.
        AdapterUtils.checkArgument("x must be positive and finite", d > 0 && android.support.v4.media.session.b_2.u(d));
        int exponent = Math.getExponent(d);
        if (Math.getExponent(d) < -1022) {
            // Subnormal value: scale by 2^52 and compensate.
            return log2(d * 4.503599627370496E15d) - 52;
        }
        boolean powerOfTwo;
        switch (roundingMode) {
            case UNNECESSARY:
                e_2.l(isPowerOfTwo(d));
                break;
            case FLOOR:
                break;
            case CEILING:
                roundUp = !isPowerOfTwo(d);
                break;
            case DOWN:
                if (exponent < 0) {
                    roundUp = true;
                }
                powerOfTwo = isPowerOfTwo(d);
                roundUp &= !powerOfTwo;
                break;
            case UP:
                if (exponent >= 0) {
                    roundUp = true;
                }
                powerOfTwo = isPowerOfTwo(d);
                roundUp &= !powerOfTwo;
                break;
            case HALF_EVEN:
            case HALF_UP:
            case HALF_DOWN: {
                // Keeps the fraction bits and forces a zero exponent, giving a value in [1, 2). A
                // square above 2 means it exceeds the square root of 2: 6.0 gives 1.5, and 2.25 >
                // 2 rounds up to 3.
                double normalized = Double.longBitsToDouble(Double.doubleToRawLongBits(d) & 0xfffffffffffffL | 0x3ff0000000000000L);
                if (normalized * normalized > 2.0d) {
                    roundUp = true;
                }
                break;
            }
            default:
                throw new AssertionError();
        }
        return roundUp ? exponent + 1 : exponent;
    }
}
