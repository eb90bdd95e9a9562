/*
 * Casts its arguments to SaverScope and TextIndent and returns SaversKt.e applied to them; other
 * types throw ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextIndent;

import kotlin.jvm.functions.Function2;

public final class s implements Function2 {
    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.e((SaverScope) obj, (TextIndent) obj2);
    }
}
