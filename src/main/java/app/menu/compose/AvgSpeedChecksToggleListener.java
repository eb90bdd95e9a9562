/*
 * Handles a toggle's new checked value in three steps. It scrolls the pager back to page 0,
 * forwards the value to the $viewModel$inlined callback and, only when the value is true, also
 * reports AVG_SPEED_CHECKS with TRUE through the $viewModel callback.
 */
package app.menu.compose;

import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import nl.talririx.models.enums.SignalScreens;

public final class AvgSpeedChecksToggleListener implements Function1 {
    public final Function1 $viewModel$inlined;
    public final Function2 $viewModel;
    public final CoroutineScope $coroutineScope;
    public final PagerState $pagerState;

    public AvgSpeedChecksToggleListener(Function1 function1, Function2 function2, CoroutineScope coroutineScope, PagerState pagerState) {
        this.$viewModel$inlined = function1;
        this.$viewModel = function2;
        this.$coroutineScope = coroutineScope;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean checked = (Boolean) obj;
        // Auto-unboxing here throws on a null argument before any scrolling or callback happens.
        boolean z = checked;
        SettingsWarningsSpeedCheckKt.scrollToPage(this.$coroutineScope, this.$pagerState, 0);
        this.$viewModel$inlined.invoke(checked);
        if (z) {
            this.$viewModel.invoke(SignalScreens.AVG_SPEED_CHECKS, Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
