package app.ui.pager2;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import pro.ProType;

import yb.b0_2;

public final class PagerLaunchEffect implements nc.a_2 {
    public final zc.e0_2 scope;
    public final PagerState pagerState;
    public final List items;
    public final ProType onSelect;

    public PagerLaunchEffect(zc.e0_2 scope, PagerState pagerState, List items, ProType onSelect) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Each call starts a new ScrollToSelectedPage with the captured pager state, list and
        // selected type. Nothing is cancelled between calls.
        zc.h_2.c(scope, null, null, new TelveMexCompareScreen.ScrollToSelectedPage(pagerState, items, onSelect, null), 3);
        return b0_2.a;
    }
}
