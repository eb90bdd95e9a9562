/*
 * Returns SaversKt.H of the arguments cast to SaverScope and UrlAnnotation; a mismatched type
 * throws ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class u0_2 implements Function2 {
    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.H((SaverScope) obj, (UrlAnnotation) obj2);
    }
}
