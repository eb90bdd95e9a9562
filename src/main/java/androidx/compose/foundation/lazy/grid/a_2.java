/*
 * Prefetch-result callback that binds a captured Function2 and an int, then passes both, with the
 * incoming LazyGridPrefetchResultScope, to LazyGridCacheWindowScope.a and returns whatever that
 * yields.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function2;

public final class a_2 implements kotlin.jvm.functions.Function1 {
    public final Function2 a;
    public final int b;

    public a_2(int i, Function2 function) {
        this.a = function;
        this.b = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int value = this.b;
        LazyGridPrefetchResultScope scope = (LazyGridPrefetchResultScope) obj;
        return LazyGridCacheWindowScope.a(this.a, value, scope);
    }
}
