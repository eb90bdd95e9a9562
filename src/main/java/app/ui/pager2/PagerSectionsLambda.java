/*
 * A restart lambda for TelveMexCompareScreen.SellingPointsList. It captures all seven arguments of
 * the first call: modifier, page-change callback, header list, selected header, items, pager state
 * and measured size. It replays them unchanged whenever Compose invokes it with a Composer.
 * Because size is captured too, a restart draws with the size that was current when the lambda was
 * created.
 */
package app.ui.pager2;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntSize;

import java.util.List;

import pro.ProType;

import kotlin.Unit;

public final class PagerSectionsLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onPageChange;
    public final List headers;
    public final ProType header;
    public final List items;
    public final PagerState pagerState;
    public final IntSize size;
    public final int changedFlags;

    public PagerSectionsLambda(Modifier modifier, kotlin.jvm.functions.Function1 onPageChange, List headers, ProType header, List items, PagerState pagerState, IntSize size, int changedFlags) {
        this.modifier = modifier;
        this.onPageChange = onPageChange;
        this.headers = headers;
        this.header = header;
        this.items = items;
        this.pagerState = pagerState;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Only changedFlags gets the force bit and goes through updateChangedFlags; the changed
        // argument is read and dropped.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Argument order must match SellingPointsList exactly, with headers before header and
        // items before pagerState.
        TelveMexCompareScreen.SellingPointsList(modifier, onPageChange, headers, header, items, pagerState, size, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
