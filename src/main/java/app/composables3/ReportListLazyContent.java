/*
 * Replays ReportList.ReportList with a stored report list, LazyListState and item-click callback
 * whenever Compose invokes it with a composer.
 */
package app.composables3;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReportListLazyContent implements Function2 {

    public final List reports;
    public final LazyListState listState;
    public final Function1 onItemClick;
    public final int changedFlags;

    public ReportListLazyContent(List reports, LazyListState listState, Function1 onItemClick, int changedFlags) {
        this.reports = reports;
        this.listState = listState;
        this.onItemClick = onItemClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Passing the same LazyListState instance keeps the list's scroll position across the
        // rerun; the saved flags get bit 0 set to force it.
        ReportList.ReportList(this.reports, this.listState, this.onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
