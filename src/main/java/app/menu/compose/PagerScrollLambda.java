/*
 * Callback that asks the pager to go to page 0 in the captured coroutine scope, then calls
 * onFinished and returns Unit.
 */
package app.menu.compose;

import androidx.compose.foundation.pager.PagerState;

public final class PagerScrollLambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 onFinished;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PagerState pagerState;

    public PagerScrollLambda(PagerState pagerState, kotlin.jvm.functions.Function0 onFinished, kotlinx.coroutines.CoroutineScope scope) {
        this.onFinished = onFinished;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        PagerState pagerState = this.pagerState;
        // The scroll request is issued before onFinished, so the callback runs only after the
        // request has been made.
        SettingsWarningsSpeedCheckKt.scrollToPage(this.scope, pagerState, 0);
        this.onFinished.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
