/*
 * Function that passes a SaverScope and an AnnotatedString.Range to SaversKt.Q and returns the
 * result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class n0 implements kotlin.jvm.functions.Function2 {
    @Override // nc.p
    public final Object invoke(Object first, Object second) {
        return SaversKt.Q((SaverScope) first, (AnnotatedString.Range) second);
    }
}
