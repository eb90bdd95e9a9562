/*
 * Composable body that renders the shared defaultLambda content inside the app theme, which tracks
 * the dark-theme flow.
 */
package map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;

import theme3.ThemeKt;

public final class DarkThemeLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The group is skipped only when the changed flags mark the inputs as unchanged and the
        // composer allows skipping.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2084669865, intValue, -1, "nl.talririx.fmx.fragments.map.ComposableSingletons$MapFragmentKt.lambda$2084669865.<anonymous> (MapFragment.kt:619)");
            }
            // Passes the shared singleton rather than a new lambda, so every composition hands the
            // theme the same content instance.
            ThemeKt.FMXTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), ComposableSingletons.defaultLambda, composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
