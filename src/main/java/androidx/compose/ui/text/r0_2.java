/*
 * Casts its arguments to SaverScope and LineHeightStyle.Mode and returns SaversKt.V applied to
 * them; other types throw ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineHeightStyle;

import kotlin.jvm.functions.Function2;

public final class r0_2 implements Function2 {
    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.V((SaverScope) obj, (LineHeightStyle.Mode) obj2);
    }
}
