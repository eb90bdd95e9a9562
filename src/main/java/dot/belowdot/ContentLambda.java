/*
 * Restart callback that re-runs ReportBelowDotKt.WarnAndEvaluateReport with the captured
 * onboarding and animation state whenever Compose recomposes that scope.
 */
package dot.belowdot;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.animation2.AnimationState;
import app.animation2.DotOnboardingState;

import kotlin.Unit;

public final class ContentLambda implements Function2 {
    public final DotOnboardingState onboardingState;
    public final AnimationState animationState;
    /**
     * Change flags of the original call, kept so the replay can reuse them.
     */
    public final int $$changed;

    public ContentLambda(DotOnboardingState dotOnboardingState, AnimationState animationState, int i) {
        this.onboardingState = dotOnboardingState;
        this.animationState = animationState;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 forces the replayed call to run rather than skip; the result goes through
        // updateChangedFlags first.
        ReportBelowDotKt.WarnAndEvaluateReport(this.onboardingState, this.animationState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
