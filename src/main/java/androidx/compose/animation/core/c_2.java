/*
 * Adapts three stateless static calls to Kotlin's Function1, chosen by the tag a. Tag 0 expects an
 * AnimationVector, tag 1 an Integer, and any other tag a semantics property receiver.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.material.SecureTextFieldKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class c_2 implements kotlin.jvm.functions.Function1 {
    public final int a;

    public c_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                // Each branch does its own cast, so an argument of the wrong type fails with
                // ClassCastException only when invoked.
                return AnimationKt.b((AnimationVector) obj);
            case 1:
                return LazyGridStateKt.d((Integer) obj);
            default:
                return SecureTextFieldKt.b((SemanticsPropertyReceiver) obj);
        }
    }
}
