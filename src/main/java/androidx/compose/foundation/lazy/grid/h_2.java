/*
 * Forwards a span scope to LazyGridIntervalContent.g and returns its result unchanged.
 */
package androidx.compose.foundation.lazy.grid;

public final class h_2 implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p1) {
        LazyGridItemSpanScope scope = (LazyGridItemSpanScope) p1;
        return LazyGridIntervalContent.g(scope);
    }
}
