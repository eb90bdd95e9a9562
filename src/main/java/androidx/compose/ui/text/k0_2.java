/*
 * Function that casts its arguments to SaverScope and FontSynthesis and returns SaversKt.i applied
 * to them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.font.FontSynthesis;

public final class k0_2 implements kotlin.jvm.functions.Function2 {
    @Override // nc.p
    public final Object invoke(Object first, Object second) {
        return SaversKt.i((SaverScope) first, (FontSynthesis) second);
    }
}
