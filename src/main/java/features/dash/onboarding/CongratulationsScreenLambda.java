/*
 * Composes the congratulations screen with a back and a finish callback, each created on the first
 * composition and stored in the composer so later recompositions pass the same instances.
 */
package features.dash.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.incident.screens.ConstantResultAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CongratulationsScreenLambda implements Function2<Composer, Integer, Unit> {
    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        int i = num.intValue();
        // The body runs unless the low two flag bits equal 2, with bit 0 passed as the force flag;
        // otherwise skipToGroupEnd keeps the earlier output.
        if (composer2.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2113059025, i, -1, "nl.talririx.features.dash.onboarding.ComposableSingletons$DashOnboardingCongratulationsScreenKt.lambda$-2113059025.<anonymous> (DashOnboardingCongratulationsScreen.kt:134)");
            }
            // Remembered slots are read by position, so these two rememberedValue calls must keep
            // this order on every composition or each would get the other's object.
            Object onBack = composer2.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (onBack == companion.getEmpty()) {
                // The back callback is a ConstantResultAction built with 1; the finish callback
                // below does nothing.
                onBack = new ConstantResultAction(1);
                composer2.updateRememberedValue(onBack);
            }
            Object onBack2 = composer2.rememberedValue();
            if (onBack2 == companion.getEmpty()) {
                onBack2 = new EmptyCallback();
                composer2.updateRememberedValue(onBack2);
            }
            DashOnboardingCongratulationsScreenKt.congratulationsScreen((Function0) onBack, (Function0) onBack2, composer2, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
