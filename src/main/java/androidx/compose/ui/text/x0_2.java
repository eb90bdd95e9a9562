/*
 * Returns SaversKt.s of the arguments cast to SaverScope and TextLinkStyles; a mismatched type
 * throws ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class x0_2 implements Function2 {
    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.s((SaverScope) obj, (TextLinkStyles) obj2);
    }
}
