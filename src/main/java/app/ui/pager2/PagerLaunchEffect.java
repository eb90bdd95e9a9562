/*
 * A Function0 that launches TelveMexCompareScreen.ScrollToSelectedPage in the captured scope,
 * passing pagerState, items and onSelect. That coroutine works out which page to move to. The
 * action itself returns Unit without waiting.
 */
package app.ui.pager2;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import pro.ProType;

import kotlin.Unit;

public final class PagerLaunchEffect implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PagerState pagerState;
    public final List items;
    public final ProType onSelect;

    public PagerLaunchEffect(kotlinx.coroutines.CoroutineScope scope, PagerState pagerState, List items, ProType onSelect) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Each invocation starts a fresh coroutine, so invoking it twice can run two scrolls at
        // the same time.
        kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new TelveMexCompareScreen.ScrollToSelectedPage(pagerState, items, onSelect, null), 3, null);
        return Unit.INSTANCE;
    }
}
