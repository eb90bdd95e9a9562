package app.ui.pager2;

import androidx.compose.foundation.pager.PagerState;

import yb.b0_2;

public final class PagerAnimateAction implements nc.a_2 {
    public final zc.e0_2 scope;
    public final PagerState pagerState;
    public final int targetPage;

    public PagerAnimateAction(zc.e0_2 scope, PagerState pagerState, int targetPage) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.targetPage = targetPage;
    }

    @Override
    public final Object invoke() {
        // Same as the jump action except it runs ScrollToPage. The target page is fixed at
        // creation.
        zc.h_2.c(scope, null, null, new ScrollToPage(pagerState, targetPage, null), 3);
        return b0_2.a;
    }
}
