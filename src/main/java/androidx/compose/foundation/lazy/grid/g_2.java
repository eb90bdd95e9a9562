/*
 * Captures all arguments of a lazy-grid composable call so the call can be replayed with a fresh
 * composer and change flags. invoke forwards the twelve stored values in a fixed order to
 * LazyGridDslKt.d, followed by the composer and the dirty flags, and returns that call's result.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class g_2 implements Function2 {
    public final GridCells a;
    public final Modifier b;
    public final LazyGridState c;
    public final PaddingValues d;
    public final boolean e;
    public final Arrangement.Horizontal f;
    public final Arrangement.Vertical g;
    public final FlingBehavior h;
    public final boolean i;
    public final kotlin.jvm.functions.Function1 j;
    public final int k;
    public final int l;

    /**
     * Parameter order differs from field order. The two flag ints come first here but are passed
     * last among the stored values, and the cells, state and modifier come later. Callers must
     * follow this signature, not the field list.
     */
    public g_2(
            int updateFlags,
            int changedFlags,
            FlingBehavior flingBehavior,
            Arrangement.Horizontal horizontalArrangement,
            Arrangement.Vertical verticalArrangement,
            PaddingValues contentPadding,
            GridCells cells,
            LazyGridState state,
            Modifier modifier,
            kotlin.jvm.functions.Function1 content,
            boolean reverseLayout,
            boolean userScrollEnabled
    ) {
        this.a = cells;
        this.b = modifier;
        this.c = state;
        this.d = contentPadding;
        this.e = reverseLayout;
        this.f = horizontalArrangement;
        this.g = verticalArrangement;
        this.h = flingBehavior;
        this.i = userScrollEnabled;
        this.j = content;
        // Both flag ints are stored as given and reach d unchanged on every invoke.
        this.k = updateFlags;
        this.l = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int dirtyFlags = (Integer) p2;

        // Argument order matters here: k and l sit between the content lambda and the composer,
        // and the unboxed dirty flags come last. A null second argument throws when unboxed.
        return LazyGridDslKt.d(
                a,
                b,
                c,
                d,
                e,
                f,
                g,
                h,
                i,
                j,
                k,
                l,
                composer,
                dirtyFlags
        );
    }
}
