/*
 * Holds a modifier, a click callback, LazyPagingItems and a change word; invoke forwards them to
 * NorsavexHistoryScreen in that function's own argument order rather than field order.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

/**
 * Restart block that replays NorsavexHistoryScreen with the captured arguments when recomposed.
 */
public final class PagedListRenderer implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final LazyPagingItems pagingItems;
    public final int changedFlags;

    /**
     * The constructor takes changedFlags first, unlike the field order, so callers must put the
     * int before the modifier.
     */
    public PagedListRenderer(int changedFlags, Modifier modifier, LazyPagingItems pagingItems, kotlin.jvm.functions.Function1 onItemClick) {
        this.modifier = modifier;
        this.onItemClick = onItemClick;
        this.pagingItems = pagingItems;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).getClass();
        // NorsavexHistoryScreen takes the flags before the composer; bit 0 forces it to run.
        NorsavexHistoryScreenKt.NorsavexHistoryScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.pagingItems, this.onItemClick);
        return kotlin.Unit.INSTANCE;
    }
}
