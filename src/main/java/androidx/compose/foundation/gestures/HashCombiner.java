/*
 * Adds n to the long's hash and multiplies by n2 with int wraparound, so combine(3, 31, 5L) gives
 * (5 + 3) * 31 = 248.
 */
package androidx.compose.foundation.gestures;

public final class HashCombiner {
    public static int combine(int n, int n2, long l) {
        return (Long.hashCode(l) + n) * n2;
    }
}
