package app.animations;

import androidx.compose.ui.geometry.Offset;

/**
 * Evaluates a 4-point cubic Bezier control polygon at a given [t].
 *
 * B(t) = (1-t)^3 * P0 + 3(1-t)^2 * t * P1 + 3(1-t) * t^2 * P2 + t^3 * P3
 */
public final class BezierMath {

    /**
     * Evaluates the cubic Bezier polygon (P0, P1, P2, P3) at [t] and returns the
     * resulting point as a packed [Offset] value, using `Offset.Zero` as P0 and
     * `Offset(1f, 1f)` as P3.
     */
    public static long cubicBezierOffset(float t, long p1, long p2) {
        // P0 is zero, so its terms add nothing; P3 is fixed at (1, 1).
        long p0 = Offset.Companion.getZero_F1C5BW0();
        long p3 = Offset.constructor_impl((Float.floatToRawIntBits(1.0f) & 0xffffffffL) | ((Float.floatToRawIntBits(1.0f) & 0xffffffffL) << 32));

        float oneMinusT = 1f - t;

        // x is built from the high 32 bits of each packed point and y from the low 32 bits,
        // matching how the result is packed.
        float cubicOuterX = (float) Math.pow((double) oneMinusT, 3.0)
                * Float.intBitsToFloat((int) (p0 >> 32));
        float cubicInnerX = 3f
                * (float) Math.pow((double) oneMinusT, 2.0)
                * t
                * Float.intBitsToFloat((int) (p1 >> 32));
        float cubicInnerY = 3f
                * oneMinusT
                * (float) Math.pow((double) t, 2.0)
                * Float.intBitsToFloat((int) (p2 >> 32));
        float cubicOuterY = (float) Math.pow((double) t, 3.0)
                * Float.intBitsToFloat((int) (p3 >> 32));

        // With t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125, so p1.x = 0.25 and p2.x =
        // 0.75 give x = 0.5.
        float x = cubicOuterX + cubicInnerX + cubicInnerY + cubicOuterY;

        float quadraticOuterX = (float) Math.pow((double) oneMinusT, 3.0)
                * Float.intBitsToFloat((int) (p0 & 0xffffffffL));
        float quadraticInnerX = 3f
                * (float) Math.pow((double) oneMinusT, 2.0)
                * t
                * Float.intBitsToFloat((int) (p1 & 0xffffffffL));
        float quadraticInnerY = 3f
                * oneMinusT
                * (float) Math.pow((double) t, 2.0)
                * Float.intBitsToFloat((int) (p2 & 0xffffffffL));
        float quadraticOuterY = (float) Math.pow((double) t, 3.0)
                * Float.intBitsToFloat((int) (p3 & 0xffffffffL));

        float y = quadraticOuterX + quadraticInnerX + quadraticInnerY + quadraticOuterY;

        return Offset.constructor_impl(
                ((Float.floatToRawIntBits(x) & 0xffffffffL) << 32)
                        | (Float.floatToRawIntBits(y) & 0xffffffffL));
    }
}
