/*
 * A Function0 that starts a PagerAutoScrollCoroutine for pagerState and targetPage in the captured
 * scope on every invocation. It returns Unit before that coroutine has done any work.
 */
package app.ui.pager2;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;

public final class PagerAutoScrollAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PagerState pagerState;
    public final int targetPage;

    public PagerAutoScrollAction(kotlinx.coroutines.CoroutineScope scope, PagerState pagerState, int targetPage) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.targetPage = targetPage;
    }

    @Override
    public final Object invoke() {
        // With default context and start, several invocations start independent coroutines that
        // can run side by side.
        kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new PagerAutoScrollCoroutine(pagerState, targetPage, null), 3, null);
        return Unit.INSTANCE;
    }
}
