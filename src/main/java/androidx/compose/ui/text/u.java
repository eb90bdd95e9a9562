/*
 * Casts its arguments to SaverScope and FontWeight and returns SaversKt.W applied to them; other
 * types throw ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;

public final class u implements Function2 {
    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.W((SaverScope) obj, (FontWeight) obj2);
    }
}
