/*
 * A Function0 that, on invocation, launches TelveMexCompareScreen.PagerJumpCoroutine in scope for
 * pagerState and targetPage. It then returns Unit immediately, while the jump runs asynchronously.
 */
package app.ui.pager2;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;

public final class PagerJumpAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PagerState pagerState;
    public final int targetPage;

    public PagerJumpAction(kotlinx.coroutines.CoroutineScope scope, PagerState pagerState, int targetPage) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.targetPage = targetPage;
    }

    @Override
    public final Object invoke() {
        // The launched Job is not kept, so nothing here can cancel or await the jump; only
        // cancelling scope stops it.
        kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new TelveMexCompareScreen.PagerJumpCoroutine(pagerState, targetPage, null), 3, null);
        return Unit.INSTANCE;
    }
}
