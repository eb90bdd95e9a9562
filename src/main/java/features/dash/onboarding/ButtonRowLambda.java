/*
 * Calls congratulationsScreen again with the back and finish callbacks captured at construction,
 * so that screen can be composed again with the same inputs.
 */
package features.dash.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ButtonRowLambda implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final Function0<Unit> $onBack;
    public final Function0<Unit> $onFinish;

    public ButtonRowLambda(Function0<Unit> function0, Function0<Unit> function02, int i) {
        this.$onBack = function0;
        this.$onFinish = function02;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // The Integer argument is read and ignored; bit 0 is ORed into the saved flags before
        // updateChangedFlags, which Compose reads as a forced recomposition.
        DashOnboardingCongratulationsScreenKt.congratulationsScreen(this.$onBack, this.$onFinish, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
