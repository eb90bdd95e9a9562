/*
 * Advance-or-finish action for a pager: it scrolls one page forward until the last page, then
 * calls the finish callback instead. The scroll runs in a coroutine launched on the captured
 * scope, so invoke returns before the scroll ends.
 */
package features.dash.onboarding;

import androidx.compose.foundation.pager.PagerState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ContinueAction implements Function0<Unit> {
    public final PagerState $pagerState;
    public final CoroutineScope $scope;

    public ContinueAction(PagerState pagerState, Function0<Unit> function0, CoroutineScope coroutineScope) {
        this.$pagerState = pagerState;
        this.$scope = coroutineScope;
        this.$onFinish = function0;
    }

    public final Function0<Unit> $onFinish;

    @Override
    public final Unit invoke() {
        // Example with 3 pages: pages 0 and 1 launch a scroll, page 2 calls onFinish.
        if (this.$pagerState.getCurrentPage() != this.$pagerState.getPageCount() - 1) {
            BuildersKt.launch$default(this.$scope, null, null, new DashOnboardingViewPagerScreenKt.PagerScrollToNextPageRepeat(this.$pagerState, null), 3, null);
        } else {
            this.$onFinish.invoke();
        }
        return Unit.INSTANCE;
    }
}
