/*
 * Composable body that wraps the fuel stations sheet content in the app theme, driven by the
 * dark-theme flow. It keeps the fragment and its ComposeView and passes both to
 * FuelStationsSheetComposable. That inner lambda is remembered by the composer, so recompositions
 * reuse it instead of building a new one.
 */
package map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;

import theme3.ThemeKt;

public final class DarkThemeComposeLambda implements Function2 {
    public final MapFragment this$0;
    public final ComposeView $composeView;

    public DarkThemeComposeLambda(MapFragment mapFragment, ComposeView composeView) {
        this.this$0 = mapFragment;
        this.$composeView = composeView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body runs unless the low two bits of the changed flags equal 2, which marks the
        // inputs as unchanged; only then may the composer skip the group.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1198131222, intValue, -1, "nl.talririx.fmx.fragments.map.MapFragment.setupFuelStationsBottomSheet.<anonymous>.<anonymous> (MapFragment.kt:757)");
            }
            // The theme receives the flow itself rather than a single value, so it can follow
            // later dark-mode changes.
            ThemeKt.FMXTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), ComposableLambdaKt.rememberComposableLambda(464824476, true, new FuelStationsSheetComposable(this.this$0, this.$composeView), composer, 54), composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
