/*
 * Supplies the content of a settings destination that shows SettingsParkingScreen. It wires the
 * screen to the settings view model through a remembered HudEventAdapter. Apart from that one
 * callback and null arguments, this route passes the screen nothing.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.hud2.HudEventAdapter;
import settings.SettingsParkingKt;
import settings.SettingsViewModel;
import iconpaths.IconHelper;

public final class SettingsListRoute implements kotlin.jvm.functions.Function4 {
    public final SettingsViewModel $viewModel;

    public SettingsListRoute(SettingsViewModel settingsViewModel) {
        this.$viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // The unboxed flags are only used for the trace call below.
        int changed = IconHelper.unboxInt((Integer) changedArg, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1813609518, changed, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:151)");
        }
        SettingsViewModel settingsViewModel = this.$viewModel;
        boolean changedInstance = composer.changedInstance(settingsViewModel);
        Object rememberedValue = composer.rememberedValue();
        // A new HudEventAdapter around the view model is made only on first composition or when
        // the view model instance changes. Otherwise the cached adapter is reused, so the screen
        // sees a stable callback.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new HudEventAdapter(settingsViewModel, 1);
            composer.updateRememberedValue(rememberedValue);
        }
        // The cached adapter is passed as the screen's one-argument callback.
        SettingsParkingKt.SettingsParkingScreen(null, null, (kotlin.jvm.functions.Function1) rememberedValue, composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
