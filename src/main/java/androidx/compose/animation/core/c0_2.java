/*
 * Lets one class serve two call sites as a Kotlin Function1 by pairing a captured object b with a
 * tag a. Tag 0 passes b as a function and the argument as a Long; any other tag passes b as a
 * String and the argument as a semantics receiver.
 */
package androidx.compose.animation.core;

import androidx.compose.material.SliderKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class c0_2 implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final Object b;

    /**
     * The captured object comes first and the tag second, the reverse of the field order.
     */
    public c0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.a;
        Object obj2 = this.b;
        switch (i) {
            case 0:
                return SuspendAnimationKt.e((kotlin.jvm.functions.Function1) obj2, (Long) obj);
            default:
                return SliderKt.j((String) obj2, (SemanticsPropertyReceiver) obj);
        }
    }
}
