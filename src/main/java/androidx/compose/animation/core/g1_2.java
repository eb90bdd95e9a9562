/*
 * Tag 0 converts a Rect through VectorConvertersKt.r. Any other tag unboxes its Boolean argument
 * and returns Unit, so a null argument there throws NullPointerException.
 */
package androidx.compose.animation.core;

import androidx.compose.ui.geometry.Rect;

public final class g1_2 implements kotlin.jvm.functions.Function1 {
    public final int a;

    public g1_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return VectorConvertersKt.r((Rect) obj);
            default:
                ((Boolean) obj).booleanValue();
                return kotlin.Unit.INSTANCE;
        }
    }
}
