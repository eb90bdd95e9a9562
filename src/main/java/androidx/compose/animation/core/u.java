/*
 * Acts as a Function1 holding one captured object b and a tag a. Tag 0 passes b as a
 * SeekableTransitionState with the argument as a Long; every other tag passes b as a
 * TextStringSimpleNode with the argument as a List.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;

import java.util.List;

public final class u implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final Object b;

    public u(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.a;
        Object obj2 = this.b;
        switch (i) {
            case 0:
                return SeekableTransitionState.b((SeekableTransitionState) obj2, (Long) obj);
            default:
                return TextStringSimpleNode.e((TextStringSimpleNode) obj2, (List) obj);
        }
    }
}
