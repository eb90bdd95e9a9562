/*
 * Holds two composable lambdas selected by kind: kind 0 returns zero-size window insets, and any
 * other kind renders the third Dash onboarding page. Both take the composer and the changed
 * bitmask that Compose passes in. Both bracket their work with trace start and end calls, which
 * run only while tracing is on.
 */
package reportslist.filter;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import features.dash.onboarding.DashOnboardingViewPagerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nl.talririx.features.talvera.model.TripHistoryDeviceType;

public final class ComposableLambdaFactory implements Function2 {
    public final int kind;

    public ComposableLambdaFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0: {
                int intValue = ((Integer) changedArg).intValue();
                // Group start and end must pair up; endReplaceGroup below closes this group on the
                // only return path.
                composer.startReplaceGroup(1654532800);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1654532800, intValue, -1, "nl.talririx.menu.presentation.reportslist.components.filter.FilterModalBottomSheet.<anonymous> (FilterModalBottomSheet.kt:67)");
                }
                // All four sides are 0, so no space is reserved on any edge.
                WindowInsets windowInsets = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return windowInsets;
            }
            default: {
                int intValue = ((Integer) changedArg).intValue();
                // Bits 0 and 1 of changed hold this call's change state, and 2 in those bits means
                // nothing changed, so the body may be skipped. For example, changed = 2 gives (2 &
                // 3) == 2, which passes false as the first argument, and with bit 0 clear
                // shouldExecute can return false.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1409001781, intValue, -1, "nl.talririx.features.dash.onboarding.ComposableSingletons$DashOnboardingViewPagerScreenKt.lambda$1409001781.<anonymous> (DashOnboardingViewPagerScreen.kt:588)");
                }
                // The callback is created once and remembered across recompositions.
                Object callback = composer.rememberedValue();
                if (callback == Composer.Companion.getEmpty()) {
                    callback = new androidx.compose.material.pullrefresh.e_2(2);
                    composer.updateRememberedValue(callback);
                }
                // 148 dp and the Dash device type are fixed inputs, and 438 is passed on as the
                // changed bitmask for this call.
                DashOnboardingViewPagerScreenKt.DashOnboardingPage3((Function1) callback, Dp.constructor_impl(148), TripHistoryDeviceType.Dash.INSTANCE, composer, 438);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
