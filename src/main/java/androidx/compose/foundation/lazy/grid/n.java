/*
 * Forwards a span scope and an item index to LazyGridIntervalContent.j. The index is unboxed
 * first, so a null index throws.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function2;

public final class n implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        LazyGridItemSpanScope scope = (LazyGridItemSpanScope) p1;
        int index = (Integer) p2;

        return LazyGridIntervalContent.j(scope, index);
    }
}
