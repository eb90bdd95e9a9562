/*
 * Handles a toggle value by scrolling the pager to page 0, then passing the same Boolean to the
 * $viewModel callback and returning Unit.
 */
package app.menu.compose;

import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class PagerToggleListener implements Function1 {
    public final Function1 $viewModel;
    public final CoroutineScope $coroutineScope;
    public final PagerState $pagerState;

    public PagerToggleListener(Function1 function1, CoroutineScope coroutineScope, PagerState pagerState) {
        this.$viewModel = function1;
        this.$coroutineScope = coroutineScope;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean checked = (Boolean) obj;
        // The result is discarded; the call only makes a null argument throw before the scroll
        // starts.
        checked.booleanValue();
        SettingsWarningsSpeedCheckKt.scrollToPage(this.$coroutineScope, this.$pagerState, 0);
        this.$viewModel.invoke(checked);
        return Unit.INSTANCE;
    }
}
