package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;

import functions2.q;

/**
 * Holds the measure scope, the constraints and two ints. Invoke adds two call-time ints and a
 * placement block, then delegates.
 */
public final class v implements q {
    public final LazyLayoutMeasureScope a;
    public final long b;
    public final int c;
    public final int d;

    public v(
            LazyLayoutMeasureScope scope,
            long constraints,
            int firstIndex,
            int secondIndex
    ) {
        this.a = scope;
        this.b = constraints;
        this.c = firstIndex;
        this.d = secondIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int minHeight = (Integer) p1;
        int maxHeight = (Integer) p2;
        nc.l_2 placementBlock = (nc.l_2) p3;

        // Captured values go first and call-time values after; this order must match the callee's
        // parameters.
        return LazyGridKt$rememberLazyGridMeasurePolicy$1$1.b(
                a,
                b,
                c,
                d,
                minHeight,
                maxHeight,
                placementBlock
        );
    }
}
