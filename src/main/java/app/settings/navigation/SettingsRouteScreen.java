/*
 * Renders SettingsParkingAlert as navigation content. It hands the composable a
 * SettingToggleHandler that is built around the settings view model and remembered across
 * recompositions until that instance changes.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.settings.alerts.SettingsParkingAlertKt;
import iconpaths.IconHelper;
import settings.SettingsViewModel;

public final class SettingsRouteScreen implements kotlin.jvm.functions.Function4 {
    /**
     * Wrapped by the remembered handler; no other use is made of it here.
     */
    public final SettingsViewModel repository;

    public SettingsRouteScreen(SettingsViewModel repository) {
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = IconHelper.unboxInt((Integer) changedArg, scope, "$this$composable", entry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(782144054, changed, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:339)");
        }
        // Same reference as the field; the local is the value checked with changedInstance and
        // captured by the handler.
        SettingsViewModel repository = this.repository;
        boolean viewModelChanged = composer.changedInstance(repository);
        Object remembered = composer.rememberedValue();
        // A handler is built on first composition (slot still Empty) or when a different
        // view-model instance arrives; otherwise the stored one is reused.
        if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new SettingToggleHandler(repository);
            composer.updateRememberedValue(remembered);
        }
        // Mask 3 leaves the first two arguments at their defaults, so the only supplied input is
        // the handler, cast to Function1.
        SettingsParkingAlertKt.SettingsParkingAlert(null, null, (kotlin.jvm.functions.Function1) remembered, composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
