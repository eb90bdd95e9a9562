/*
 * Captures one DashOnboardingPage2 call and replays it on invoke, with bit 0 set in its changed
 * flags.
 */
package features.dash.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ToggleLambda implements Function2<Composer, Integer, Unit> {
    public final boolean $checked;
    public final int $$changed;
    public final float $spacing40;

    /**
     * The constructor takes flags, spacing, checked, but the call passes checked, spacing, flags,
     * so callers must follow this signature, not the page's.
     */
    public ToggleLambda(int i, float f, boolean z) {
        this.$checked = z;
        this.$spacing40 = f;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        DashOnboardingViewPagerScreenKt.DashOnboardingPage2(this.$checked, this.$spacing40, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
