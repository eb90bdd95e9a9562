/*
 * Returns SaversKt.r of the arguments cast to SaverScope and VerbatimTtsAnnotation; a mismatched
 * type throws ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class s0_2 implements Function2 {
    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.r((SaverScope) obj, (VerbatimTtsAnnotation) obj2);
    }
}
