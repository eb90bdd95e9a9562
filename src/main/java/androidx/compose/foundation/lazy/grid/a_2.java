package androidx.compose.foundation.lazy.grid;

import functions2.p;

/**
 * Binds the captured function and int so that a grid prefetch result scope is the only argument
 * needed.
 */
public final class a_2 implements nc.l_2 {
    public final p a;
    public final int b;

    public a_2(int i, p function) {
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
