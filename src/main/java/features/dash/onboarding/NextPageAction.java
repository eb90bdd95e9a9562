/*
 * Next-button action for a pager with three outcomes: on page 1 without skip permission it calls
 * onSkip, on any other page before the last it launches a scroll to the next page, and on the last
 * page it calls onFinish.
 */
package features.dash.onboarding;

import androidx.compose.foundation.pager.PagerState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NextPageAction implements Function0<Unit> {
    public final boolean $canSkip;
    public final Function0<Unit> $onFinish;
    public final Function0<Unit> $onSkip;
    public final PagerState $pagerState;
    public final CoroutineScope $scope;

    public NextPageAction(PagerState pagerState, boolean z, Function0<Unit> function0, CoroutineScope coroutineScope, Function0<Unit> function02) {
        this.$pagerState = pagerState;
        this.$canSkip = z;
        this.$onSkip = function0;
        this.$scope = coroutineScope;
        this.$onFinish = function02;
    }

    @Override
    public final Unit invoke() {
        // Example with 3 pages and canSkip false: page 0 scrolls, page 1 calls onSkip, page 2
        // calls onFinish; with canSkip true, page 1 scrolls instead. Because this test comes
        // first, a two-page pager with canSkip false calls onSkip on its last page, not onFinish.
        if (this.$pagerState.getCurrentPage() == 1 && !this.$canSkip) {
            this.$onSkip.invoke();
        } else if (this.$pagerState.getCurrentPage() != this.$pagerState.getPageCount() - 1) {
            BuildersKt.launch$default(this.$scope, null, null, new DashOnboardingViewPagerScreenKt.PagerScrollToNextPage(this.$pagerState, null), 3, null);
        } else {
            this.$onFinish.invoke();
        }
        return Unit.INSTANCE;
    }
}
