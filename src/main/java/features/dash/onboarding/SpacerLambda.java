/*
 * Composes page 2 of the onboarding pager with fixed arguments, false and 148 dp, and skips when
 * Compose allows.
 */
package features.dash.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SpacerLambda implements Function2<Composer, Integer, Unit> {
    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        int i = num.intValue();
        if (composer2.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key equals the key under which lambda3 in OnboardingComposables
                // registers this class.
                ComposerKt.traceEventStart(608466228, i, -1, "nl.talririx.features.dash.onboarding.ComposableSingletons$DashOnboardingViewPagerScreenKt.lambda$608466228.<anonymous> (DashOnboardingViewPagerScreen.kt:580)");
            }
            // 148 passes through Dp.constructor_impl, so the page receives 148 dp together with
            // false.
            DashOnboardingViewPagerScreenKt.DashOnboardingPage2(false, Dp.constructor_impl(148), composer2, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
