/*
 * Scrolls the pager to page 1 through scrollToPage, then runs the stored $viewModel action,
 * returning Unit each time it is invoked.
 */
package app.menu.compose;

import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollActionAlt implements Function0 {
    public final Function0 $viewModel;
    public final CoroutineScope $coroutineScope$inlined;
    public final PagerState $pagerState;

    public PagerScrollActionAlt(PagerState pagerState, Function0 function0, CoroutineScope coroutineScope) {
        this.$viewModel = function0;
        this.$coroutineScope$inlined = coroutineScope;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        PagerState pagerState = this.$pagerState;
        // The target page here is 1, unlike the page 0 used by the other scroll actions; the
        // request is made before the action runs.
        SettingsWarningsSpeedCheckKt.scrollToPage(this.$coroutineScope$inlined, pagerState, 1);
        this.$viewModel.invoke();
        return Unit.INSTANCE;
    }
}
