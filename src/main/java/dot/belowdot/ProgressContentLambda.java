/*
 * Restart callback that replays ContentBelowDotKt.ContentBelowDot with its captured animation
 * state, onboarding state, content function and progress whenever Compose recomposes that scope.
 */
package dot.belowdot;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.animation2.AnimationState;
import app.animation2.DotOnboardingState;

import kotlin.Unit;

public final class ProgressContentLambda implements Function2 {
    public final AnimationState animationState;
    public final DotOnboardingState onboardingState;
    /**
     * Passed on as is; this class never invokes it.
     */
    public final Function1 $content;
    public final float $progress;
    /**
     * Change flags of the original call, reused on each replay.
     */
    public final int $$changed;

    public ProgressContentLambda(AnimationState animationState, DotOnboardingState dotOnboardingState, Function1 function1, float f, int i) {
        this.animationState = animationState;
        this.onboardingState = dotOnboardingState;
        this.$content = function1;
        this.$progress = f;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the flags are adjusted: bit 0 is set to force execution, then the value goes
        // through updateChangedFlags.
        ContentBelowDotKt.ContentBelowDot(this.animationState, this.onboardingState, this.$content, this.$progress, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
