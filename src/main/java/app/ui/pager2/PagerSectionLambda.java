/*
 * A restart lambda for SubscriptionHorizontalPager. When Compose invokes it, it calls the pager
 * again with the captured pagerState, onPageChange callback, ProType item and items list, in that
 * order. It also passes the updated changed flags.
 */
package app.ui.pager2;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import pro.ProType;

import kotlin.Unit;

public final class PagerSectionLambda implements kotlin.jvm.functions.Function2 {
    public final PagerState pagerState;
    public final kotlin.jvm.functions.Function1 onPageChange;
    public final ProType item;
    public final List items;
    public final int changedFlags;

    public PagerSectionLambda(PagerState pagerState, kotlin.jvm.functions.Function1 onPageChange, ProType item, List items, int changedFlags) {
        this.pagerState = pagerState;
        this.onPageChange = onPageChange;
        this.item = item;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The saved flags with bit 1 set (for example 0 becomes 1) make the pager run again rather
        // than skip, while the incoming changed value is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TelveMexCompareScreenKt.SubscriptionHorizontalPager(pagerState, onPageChange, item, items, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
