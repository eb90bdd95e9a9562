/*
 * Scrolls the pager to page 0 through scrollToPage, then runs the stored $viewModel action and
 * returns Unit, behaving like PagerScrollAction.
 */
package app.menu.compose;

import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollActionAlt2 implements Function0 {
    public final Function0 $viewModel;
    public final CoroutineScope $coroutineScope$inlined;
    public final PagerState $pagerState;

    public PagerScrollActionAlt2(PagerState pagerState, Function0 function0, CoroutineScope coroutineScope) {
        this.$viewModel = function0;
        this.$coroutineScope$inlined = coroutineScope;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        PagerState pagerState = this.$pagerState;
        // The scroll request always comes before the action, and the page index is fixed at 0
        // whatever the pager's current position.
        SettingsWarningsSpeedCheckKt.scrollToPage(this.$coroutineScope$inlined, pagerState, 0);
        this.$viewModel.invoke();
        return Unit.INSTANCE;
    }
}
