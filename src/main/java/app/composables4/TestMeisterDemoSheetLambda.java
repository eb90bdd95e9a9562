/*
 * Composable body for the demo sheet. Unless the composer lets it skip, it remembers one
 * AnimationLambda(0) callback and shows DemoRouteSpeedView with that callback and a value of 100.
 */
package app.composables4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TestMeisterDemoSheetLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Skipping is allowed only when the low two bits of the mask equal 2, and bit 0 forces
        // execution.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-897112055, intValue, -1, "nl.talririx.fmx.composables.testMeister.ComposableSingletons$TestMeisterDemoRouteSpeedKt.lambda$-897112055.<anonymous> (TestMeisterDemoRouteSpeed.kt:73)");
            }
            // The callback is built only on first composition, when the slot holds Composer.Empty,
            // so DemoRouteSpeedView gets the same instance on every later recomposition.
            Object rememberedCallback = composer.rememberedValue();
            if (rememberedCallback == Composer.Companion.getEmpty()) {
                rememberedCallback = new AnimationLambda(0);
                composer.updateRememberedValue(rememberedCallback);
            }
            // The last argument, 54, is passed as the view's changed mask as it stands.
            DemoRouteSpeedViewKt.DemoRouteSpeedView((Function1) rememberedCallback, 100, composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
