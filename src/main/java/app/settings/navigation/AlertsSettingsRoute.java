/*
 * Renders the alerts settings screen as a navigation destination: invoke receives the animation
 * scope, back-stack entry, composer and change mask, and hands SettingsAlerts two callbacks cached
 * in the composition. The toggle callback is a SettingToggleHandler rebuilt only when the view
 * model instance changes. The second is a BackPressedOrNavLambda rebuilt when either the view
 * model or the nav controller instance changes.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.settings.alerts.SettingsAlertsKt;
import bledevices.ui.BackPressedOrNavLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsViewModel;

public final class AlertsSettingsRoute implements Function4 {
    public final SettingsViewModel viewModel;
    public final NavHostController navController;

    public AlertsSettingsRoute(SettingsViewModel settingsViewModel, NavHostController navHostController) {
        this.viewModel = settingsViewModel;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = IconHelper.unboxInt((Integer) changedArg, composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1821385455, changed, -1, "com.example.app.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:158)");
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        // Every changedInstance and rememberedValue call here reads the next slot of this group,
        // so the sequence must stay the same on every composition or cached values would be
        // matched to the wrong lookup.
        boolean viewModelChanged = composer.changedInstance(settingsViewModel);
        Object remembered = composer.rememberedValue();
        if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new SettingToggleHandler(settingsViewModel);
            composer.updateRememberedValue(remembered);
        }
        Function1 callback = (Function1) remembered;
        boolean secondViewModelChanged = composer.changedInstance(settingsViewModel);
        NavHostController navHostController = this.navController;
        // The non-short-circuit | makes sure the nav controller's changedInstance still runs when
        // the view model already changed, which keeps the slot positions stable.
        boolean inputsChanged = secondViewModelChanged | composer.changedInstance(navHostController);
        Object rememberedSecond = composer.rememberedValue();
        if (inputsChanged || rememberedSecond == Composer.Companion.getEmpty()) {
            rememberedSecond = new BackPressedOrNavLambda(1, settingsViewModel, navHostController);
            composer.updateRememberedValue(rememberedSecond);
        }
        Unit unit = Unit.INSTANCE;
        // The trailing 3 leaves the two leading null arguments to SettingsAlerts' own defaults.
        SettingsAlertsKt.SettingsAlerts(null, null, callback, (Function1) rememberedSecond, composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
