/*
 * Stores a set of lazy grid arguments that includes an OverscrollEffect, together with three flag
 * ints. On invoke it passes all of them, with the received composer and int, to LazyGridDslKt.c so
 * the grid call can run again with the same inputs.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class d_2 implements Function2 {
    public final GridCells a;
    public final Modifier b;
    public final LazyGridState c;
    public final PaddingValues d;
    public final boolean e;
    public final Arrangement.Vertical f;
    public final Arrangement.Horizontal g;
    public final FlingBehavior h;
    public final boolean i;
    public final OverscrollEffect j;
    public final kotlin.jvm.functions.Function1 k;
    public final int l;
    public final int m;
    public final int n;

    /**
     * The two changed words l and m and the defaults word n are kept apart, and invoke passes them
     * in that order after the content function.
     */
    public d_2(int changed, int changed1, int defaults, OverscrollEffect overscrollEffect, FlingBehavior flingBehavior, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, PaddingValues contentPadding, GridCells cells, LazyGridState state, Modifier modifier, kotlin.jvm.functions.Function1 content, boolean reverseLayout, boolean userScrollEnabled) {
        this.a = cells;
        this.b = modifier;
        this.c = state;
        this.d = contentPadding;
        this.e = reverseLayout;
        this.f = verticalArrangement;
        this.g = horizontalArrangement;
        this.h = flingBehavior;
        this.i = userScrollEnabled;
        this.j = overscrollEffect;
        this.k = content;
        this.l = changed;
        this.m = changed1;
        this.n = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Horizontal g goes ahead of vertical f, and the overscroll effect j sits between
        // userScrollEnabled and content, following LazyGridDslKt.c's parameter order.
        return LazyGridDslKt.c(a, b, c, d, e, g, f, h, i, j, k, l, m, n, composer, intValue);
    }
}
