/*
 * Restart lambda for DotBottomActions that replays the onboarding state and the two callbacks with
 * the composer passed to invoke.
 */
package dot.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation2.DotOnboardingState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OnboardingContentWrapper implements Function2 {
    public final DotOnboardingState optionB;
    public final Function0 section0;
    public final Function0 section1;
    public final int changed;

    public OnboardingContentWrapper(DotOnboardingState optionB, Function0 section0, Function0 section1, int changed) {
        this.optionB = optionB;
        this.section0 = section0;
        this.section1 = section1;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // changed | 1 sets the force bit, for example 0 becomes 1, so the replayed call runs even
        // when its arguments are unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DotBottomActionsKt.DotBottomActions(this.optionB, this.section0, this.section1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
