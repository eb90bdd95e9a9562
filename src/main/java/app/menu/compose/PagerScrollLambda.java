package app.menu.compose;

import androidx.compose.foundation.pager.PagerState;

public final class PagerScrollLambda implements nc.a_2 {
    public final nc.a_2 onFinished;
    public final zc.e0_2 scope;
    public final PagerState pagerState;

    public PagerScrollLambda(PagerState pagerState, nc.a_2 onFinished, zc.e0_2 scope) {
        this.onFinished = onFinished;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        PagerState pagerState = this.pagerState;
        SettingsWarningsSpeedCheckKt.scrollToPage(this.scope, pagerState, 0);
        this.onFinished.invoke();
        return yb.b0_2.a;
    }
}
