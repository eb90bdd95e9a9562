/*
 * Function that passes a SaverScope and an AnnotatedString to SaversKt.n and returns its result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class k implements kotlin.jvm.functions.Function2 {
    @Override // nc.p
    public final Object invoke(Object first, Object second) {
        return SaversKt.n((SaverScope) first, (AnnotatedString) second);
    }
}
