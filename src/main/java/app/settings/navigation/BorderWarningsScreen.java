/*
 * Renders a navigation destination's content: invoke takes the animated scope, back stack entry,
 * Composer and an int, then calls DisabledCountries with the view model and DotCallback captured
 * at construction. Both captured objects are passed through unchanged on every recomposition.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.composables2.DisabledCountriesKt;
import app.composables2.DisabledCountriesViewModel;
import nl.talririx.features.bledevices.models.data.dot.DotCallback;
import iconpaths.IconHelper;

public final class BorderWarningsScreen implements kotlin.jvm.functions.Function4 {
    public final DisabledCountriesViewModel $screenState;
    public final DotCallback $dotDevice;

    public BorderWarningsScreen(DisabledCountriesViewModel disabledCountriesViewModel, DotCallback dotCallback) {
        this.$screenState = disabledCountriesViewModel;
        this.$dotDevice = dotCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The int returned here feeds only the tracing call below, which runs just while a Compose
        // trace is in progress.
        int i = IconHelper.unboxInt((Integer) obj4, composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1523179297, i, -1, "nl.talririx.fmx.composables.settings.navigation.warningsBorderGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:1003)");
        }
        // Mask 1 sets bit 0, so the leading null takes that parameter's default.
        DisabledCountriesKt.DisabledCountries(null, this.$screenState, this.$dotDevice, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
