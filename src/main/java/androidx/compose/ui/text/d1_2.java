/*
 * Function that passes a SaverScope and a TextMotion to Savers_androidKt.e, and a mismatched
 * argument type fails with ClassCastException before the call.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextMotion;

public final class d1_2 implements kotlin.jvm.functions.Function2 {
    @Override // nc.p
    public final Object invoke(Object first, Object second) {
        return Savers_androidKt.e((SaverScope) first, (TextMotion) second);
    }
}
