/*
 * Supplies the slow-vehicle warnings destination's content by calling SettingsWarningsSlowVehicle
 * with the captured WarningsSettingsViewModel and a new NoOpBooleanCallback. Nothing is
 * remembered, so every composition builds a fresh callback instance.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.settings.SettingsWarningsSlowVehicleKt;
import iconpaths.IconHelper;
import settings.warnings.WarningsSettingsViewModel;

public final class WarningsNavigationContent implements kotlin.jvm.functions.Function4 {
    public final androidx.navigation.NavController $navController;
    public final WarningsSettingsViewModel $settingsViewModel;

    public WarningsNavigationContent(WarningsSettingsViewModel warningsSettingsViewModel, androidx.navigation.NavController navController) {
        this.$settingsViewModel = warningsSettingsViewModel;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The returned int feeds only the tracing call below, and that trace block runs just while
        // a Compose trace is in progress.
        int i = IconHelper.unboxInt((Integer) obj4, composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1724665, i, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:915)");
        }
        // Here the view model comes first and mask 2 sets bit 1, so the null in the second
        // position, not the first, takes its default.
        SettingsWarningsSlowVehicleKt.SettingsWarningsSlowVehicle(this.$settingsViewModel, null, new ui.listitem.NoOpBooleanCallback(), composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
