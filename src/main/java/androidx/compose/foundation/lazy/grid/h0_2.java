/*
 * Maps one argument through a captured target chosen by mode. Mode 0 passes a list and a prefetch
 * strategy to the grid state companion's helper c. Any other mode asks a marker for the entry at
 * an integer index.
 */
package androidx.compose.foundation.lazy.grid;

import java.util.List;

import app.codec2.Marker;

public final class h0_2 implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final Object b;

    public h0_2(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (a) {
            case 0:
                return LazyGridState.Companion.c(
                        (LazyGridPrefetchStrategy) b,
                        (List) arg0
                );
            default:
                return ((Marker) b).forIndex((Integer) arg0);
        }
    }
}
