/*
 * Sends a single argument to one of two static conversions chosen by tag a: tag 0 reads it as an
 * IntOffset, and every other tag reads it as a TextLayoutResult.
 */
package androidx.compose.animation.core;

import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.IntOffset;

public final class c1_2 implements kotlin.jvm.functions.Function1 {
    public final int a;

    public c1_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return VectorConvertersKt.k((IntOffset) obj);
            default:
                return TextKt.e((TextLayoutResult) obj);
        }
    }
}
