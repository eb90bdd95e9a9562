/*
 * Function that passes a SaverScope and a TextDecoration to SaversKt.p, and other argument types
 * fail the cast with ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextDecoration;

public final class n implements kotlin.jvm.functions.Function2 {
    @Override // nc.p
    public final Object invoke(Object first, Object second) {
        return SaversKt.p((SaverScope) first, (TextDecoration) second);
    }
}
