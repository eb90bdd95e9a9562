/*
 * Restart lambda that replays DotOnboarding with its twelve captured arguments when Compose
 * recomposes that scope. The call has more parameters than one changed word can describe, so the
 * flags come as two ints, changed and changed1, plus a defaults mask. Each of these is carried in
 * its own slot.
 */
package dot.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.animation2.AnimationState;
import app.animation2.DotOnboardingState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SectionWrapper implements Function2 {
    public final Modifier modifier;
    public final AnimationState type;
    public final DotOnboardingState optionB;
    public final float progress;
    public final Function0 section0;
    public final Function1 progress0;
    public final Function0 section1;
    public final Function0 section2;
    public final Function0 section3;
    public final Function1 section4;
    public final boolean soundComposableRow;
    public final boolean gradient;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The constructor order equals the DotOnboarding call order, with the composer inserted after
     * gradient; keep the two aligned when adding a parameter.
     */
    public SectionWrapper(Modifier modifier, AnimationState type, DotOnboardingState optionB, float progress, Function0 section0, Function1 progress0, Function0 section1, Function0 section2, Function0 section3, Function1 section4, boolean soundComposableRow, boolean gradient, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.type = type;
        this.optionB = optionB;
        this.progress = progress;
        this.section0 = section0;
        this.progress0 = progress0;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.soundComposableRow = soundComposableRow;
        this.gradient = gradient;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only the first word gets bit 0, the force flag; changed1 goes through updateChangedFlags
        // without it. For example changed 8 and changed1 8 enter the update as 9 and 8.
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        DotOnboardingKtKt.DotOnboarding(this.modifier, this.type, this.optionB, this.progress, this.section0, this.progress0, this.section1, this.section2, this.section3, this.section4, this.soundComposableRow, this.gradient, composer, updateChangedFlags, updateChangedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
