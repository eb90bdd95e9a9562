/*
 * Scrolls the pager to page 0 through the shared scrollToPage helper, then runs the stored
 * $viewModel action and returns Unit.
 */
package app.menu.compose;

import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollAction implements Function0 {
    public final Function0 $viewModel;
    public final CoroutineScope $coroutineScope;
    public final PagerState $pagerState;

    public PagerScrollAction(PagerState pagerState, Function0 function0, CoroutineScope coroutineScope) {
        this.$viewModel = function0;
        this.$coroutineScope = coroutineScope;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        PagerState pagerState = this.$pagerState;
        // The scroll request is issued before the action is invoked, and both happen on every
        // call.
        SettingsWarningsSpeedCheckKt.scrollToPage(this.$coroutineScope, pagerState, 0);
        this.$viewModel.invoke();
        return Unit.INSTANCE;
    }
}
