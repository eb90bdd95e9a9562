package androidx.compose.foundation.lazy.grid;

import functions2.p;

/**
 * Stateless adapter that hands a span scope and an item index to the interval content helper.
 */
public final class n implements p {
    @Override
    public final Object invoke(Object p1, Object p2) {
        LazyGridItemSpanScope scope = (LazyGridItemSpanScope) p1;
        int index = (Integer) p2;

        return LazyGridIntervalContent.j(scope, index);
    }
}
