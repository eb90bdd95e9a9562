/*
 * Returns SaversKt.Y of the arguments cast to SaverScope and LinkAnnotation.Url; a mismatched type
 * throws ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class w implements Function2 {
    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.Y((SaverScope) obj, (LinkAnnotation.Url) obj2);
    }
}
