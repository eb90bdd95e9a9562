package app.ui.pager2;

import androidx.compose.foundation.pager.PagerState;

import yb.b0_2;

public final class PagerAutoScrollAction implements nc.a_2 {
    public final zc.e0_2 scope;
    public final PagerState pagerState;
    public final int targetPage;

    public PagerAutoScrollAction(zc.e0_2 scope, PagerState pagerState, int targetPage) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.targetPage = targetPage;
    }

    @Override
    public final Object invoke() {
        // Runs PagerAutoScrollCoroutine for the page captured at creation. Each invocation starts
        // a new one.
        zc.h_2.c(scope, null, null, new PagerAutoScrollCoroutine(pagerState, targetPage, null), 3);
        return b0_2.a;
    }
}
