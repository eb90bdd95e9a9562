/*
 * Acts as navigation content for the animated scope, back-stack entry, composer and change flags
 * it receives. It keeps one remembered SettingToggleHandler per settings view-model instance and
 * passes it as the composable's third argument. Both leading arguments are left at their defaults.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.settings.alerts.SettingsTalveRaAlertKt;
import iconpaths.IconHelper;
import settings.SettingsViewModel;

/**
 * Destination whose content is SettingsTalveRaAlert, built from the settings view model alone.
 */
public final class SettingsHomeScreen implements kotlin.jvm.functions.Function4 {
    /**
     * The settings view model that each remembered SettingToggleHandler wraps.
     */
    public final SettingsViewModel repository;

    public SettingsHomeScreen(SettingsViewModel repository) {
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // Only the trace start below uses this value.
        int changed = IconHelper.unboxInt((Integer) changedArg, scope, "$this$composable", entry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2008218833, changed, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:363)");
        }
        SettingsViewModel settingsViewModel = this.repository;
        boolean viewModelChanged = composer.changedInstance(settingsViewModel);
        Object remembered = composer.rememberedValue();
        // Empty marks the first composition of this slot. A new view-model instance also forces a
        // fresh handler, so the handler never wraps a model that has been replaced.
        if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new SettingToggleHandler(settingsViewModel);
            composer.updateRememberedValue(remembered);
        }
        // Default mask 3 sets bits 0 and 1, so both null arguments fall back to the composable's
        // defaults. The 0 before it passes no change information, so the callee compares its
        // parameters itself.
        SettingsTalveRaAlertKt.SettingsTalveRaAlert(null, null, (kotlin.jvm.functions.Function1) remembered, composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
