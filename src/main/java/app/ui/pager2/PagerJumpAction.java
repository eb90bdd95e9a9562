package app.ui.pager2;

import androidx.compose.foundation.pager.PagerState;

import yb.b0_2;

public final class PagerJumpAction implements nc.a_2 {
    public final zc.e0_2 scope;
    public final PagerState pagerState;
    public final int targetPage;

    public PagerJumpAction(zc.e0_2 scope, PagerState pagerState, int targetPage) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.targetPage = targetPage;
    }

    @Override
    public final Object invoke() {
        // The target page is fixed when the action is created. Each invocation starts a fresh
        // PagerJumpCoroutine.
        zc.h_2.c(scope, null, null, new TelveMexCompareScreen.PagerJumpCoroutine(pagerState, targetPage, null), 3);
        return b0_2.a;
    }
}
