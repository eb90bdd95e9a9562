/*
 * Two static helpers. a returns (base + offset - subtrahend) / divisor using truncating int
 * division, so (10 + 5 - 3) / 4 gives 3. b returns the DeleteRangeGesture class.
 */
package androidx.compose.foundation.layout;

import android.view.inputmethod.DeleteRangeGesture;

public final class y2_2 {
    public static int a(int base, int offset, int subtrahend, int divisor) {
        return (base + offset - subtrahend) / divisor;
    }

    public static Class b() {
        return DeleteRangeGesture.class;
    }
}
