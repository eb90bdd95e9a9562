/*
 * A restart lambda for SellingPointsListHeader. When Compose runs it again with a Composer, it
 * calls the header once more with the items, onSelect and pagerState captured at first
 * composition, so the header is rebuilt from the same inputs.
 */
package app.ui.pager2;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import pro.ProType;

import kotlin.Unit;

public final class PagerItemsLambda implements kotlin.jvm.functions.Function2 {
    public final List items;
    public final ProType onSelect;
    public final PagerState pagerState;
    public final int changedFlags;

    public PagerItemsLambda(List items, ProType onSelect, PagerState pagerState, int changedFlags) {
        this.items = items;
        this.onSelect = onSelect;
        this.pagerState = pagerState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The changed value that comes in is unboxed but not used. Only the captured flags are
        // used: with the low bit set to force a rerun (for example 6 becomes 7), then adjusted by
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TelveMexCompareScreenKt.SellingPointsListHeader(items, onSelect, pagerState, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
