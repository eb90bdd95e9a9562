/*
 * Function that passes a SaverScope and a Shadow to SaversKt.v and returns its result, and
 * arguments of other types throw ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.Shadow;

public final class b0_2 implements kotlin.jvm.functions.Function2 {
    @Override // nc.p
    public final Object invoke(Object first, Object second) {
        return SaversKt.v((SaverScope) first, (Shadow) second);
    }
}
