/*
 * Casts its arguments to SaverScope and TextGeometricTransform and returns SaversKt.g applied to
 * them; other types throw ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextGeometricTransform;

import kotlin.jvm.functions.Function2;

public final class p implements Function2 {
    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.g((SaverScope) obj, (TextGeometricTransform) obj2);
    }
}
