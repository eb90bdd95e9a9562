/*
 * Tag 0 passes the argument as a SeekableTransitionState to TransitionKt.d; every other tag passes
 * it uncast to SaversKt.J.
 */
package androidx.compose.animation.core;

import androidx.compose.ui.text.SaversKt;

public final class n0 implements kotlin.jvm.functions.Function1 {
    public final int a;

    public n0(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return TransitionKt.d((SeekableTransitionState) obj);
            default:
                return SaversKt.J(obj);
        }
    }
}
