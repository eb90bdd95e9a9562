/*
 * Two-argument function that passes a saver scope and a list state to a LazyListState.Companion
 * method and returns its result.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.saveable.SaverScope;

public final class f0_2 implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LazyListState.Companion) null).a((SaverScope) obj, (LazyListState) obj2);
    }
}
