/*
 * Holds a full set of lazy grid arguments plus the caller's changed and default flags. On invoke
 * it replays them into LazyGridDslKt.b with the composer and flag value it is given, so the grid
 * call can run again with the same inputs.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class c_2 implements Function2 {
    public final GridCells a;
    public final Modifier b;
    public final LazyGridState c;
    public final PaddingValues d;
    public final boolean e;
    public final Arrangement.Vertical f;
    public final Arrangement.Horizontal g;
    public final FlingBehavior h;
    public final boolean i;
    public final kotlin.jvm.functions.Function1 j;
    public final int k;
    public final int l;

    /**
     * The constructor's argument order differs from the field order. Each value is stored under
     * the field that invoke expects, so reordering these assignments would send arguments to the
     * wrong parameters.
     */
    public c_2(int changed, int defaults, FlingBehavior flingBehavior, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, PaddingValues contentPadding, GridCells cells, LazyGridState state, Modifier modifier, kotlin.jvm.functions.Function1 content, boolean reverseLayout, boolean userScrollEnabled) {
        this.a = cells;
        this.b = modifier;
        this.c = state;
        this.d = contentPadding;
        this.e = reverseLayout;
        this.f = verticalArrangement;
        this.g = horizontalArrangement;
        this.h = flingBehavior;
        this.i = userScrollEnabled;
        this.j = content;
        this.k = changed;
        this.l = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Horizontal arrangement g is passed before vertical f, which matches LazyGridDslKt.b's
        // parameter order rather than the field order.
        return LazyGridDslKt.b(a, b, c, d, e, g, f, h, i, j, k, l, composer, intValue);
    }
}
