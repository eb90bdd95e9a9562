/*
 * Content lambda that draws the onboarding top app bar. It passes DefaultTopAppBar an empty
 * string, a remembered lambda that renders DotOnboardingButtons from the captured state and
 * callbacks, and the shared headerLambda. It skips when the changed flags allow.
 */
package dot.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.animation2.DotOnboardingState;
import app.compose.defaults.DefaultTopAppBarKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class OnboardingScaffoldWrapper implements Function2 {
    public final DotOnboardingState optionB;
    public final Function0 section0;
    public final Function0 section1;

    public OnboardingScaffoldWrapper(DotOnboardingState optionB, Function0 section0, Function0 section1) {
        this.optionB = optionB;
        this.section0 = section0;
        this.section1 = section1;
    }

    @Override // functions2.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer;
        int changed;
        composer = (Composer) p0;
        changed = ((Integer) p1).intValue();
        // Runs unless the low two bits of changed equal 2 and the composer can skip; changed 2 may
        // skip.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1690628109, changed, -1, "nl.talririx.features.dot.presentation.DotOnboarding.<anonymous> (DotOnboarding.kt:65)");
            }
            // rememberComposableLambda keeps one lambda at this call site, identified by key
            // 537194123, and updates its block on each recomposition. The buttons therefore see
            // the current state without a new lambda object being handed to the bar.
            DefaultTopAppBarKt.DefaultTopAppBar(
                    null,
                    "",
                    null,
                    0L,
                    null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(537194123, true, new DotOnboardingButtons(optionB, section0, section1), composer, 54),
                    (Function3) DotOnboardingLambdas.headerLambda, composer, 1769520, 29);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
