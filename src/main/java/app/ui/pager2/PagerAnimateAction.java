/*
 * A Function0 that, each time it is invoked, launches a ScrollToPage coroutine in scope for
 * pagerState and targetPage. It returns Unit at once, without waiting for the scroll to finish.
 */
package app.ui.pager2;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;

public final class PagerAnimateAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PagerState pagerState;
    public final int targetPage;

    public PagerAnimateAction(kotlinx.coroutines.CoroutineScope scope, PagerState pagerState, int targetPage) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.targetPage = targetPage;
    }

    @Override
    public final Object invoke() {
        // Mask 3 marks the first two launch parameters (context and start) as defaulted, so the
        // two nulls passed for them are ignored.
        kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new ScrollToPage(pagerState, targetPage, null), 3, null);
        return Unit.INSTANCE;
    }
}
