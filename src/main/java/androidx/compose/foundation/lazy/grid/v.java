/*
 * Captures a measure scope, packed constraints and two indices, then supplies the remaining layout
 * arguments when invoked. The first two invoke arguments are unboxed as ints and the third is cast
 * to a one-argument lambda. All seven values go to the measure-policy helper b in a fixed order,
 * and its result is returned.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;

import kotlin.jvm.functions.Function3;

public final class v implements Function3 {
    public final LazyLayoutMeasureScope a;
    /**
     * Constraints are kept in their packed long form and passed through unchanged.
     */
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
        // Both ints are unboxed, so a null argument throws before the helper is reached.
        int minHeight = (Integer) p1;
        int maxHeight = (Integer) p2;
        kotlin.jvm.functions.Function1 placementBlock = (kotlin.jvm.functions.Function1) p3;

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
