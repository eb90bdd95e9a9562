/*
 * Renders the privacy settings screen as a navigation destination and passes SettingsPrivacyScreen
 * two callbacks that are kept across recompositions. The first, a NavRouteHandlerB, is rebuilt
 * only when the view model or nav controller instance changes. The second, a SettingToggleHandler,
 * is rebuilt only when the view model changes. The animation scope and back-stack entry go only to
 * the helper that unboxes the change mask.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.settings.extra.SettingsPrivacyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsViewModel;

public final class NavigationHostScreen implements Function4 {
    public final SettingsViewModel viewModel;
    public final NavHostController navController;

    public NavigationHostScreen(SettingsViewModel settingsViewModel, NavHostController navHostController) {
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
            ComposerKt.traceEventStart(1824557119, changed, -1, "com.example.app.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:459)");
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        boolean viewModelChanged = composer.changedInstance(settingsViewModel);
        NavHostController navHostController = this.navController;
        // Using | instead of || forces the nav controller check to run every time, so the group
        // always consumes the same number of slots.
        boolean inputsChanged = viewModelChanged | composer.changedInstance(navHostController);
        Object remembered = composer.rememberedValue();
        if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new NavRouteHandlerB(settingsViewModel, navHostController);
            composer.updateRememberedValue(remembered);
        }
        Function1 callback = (Function1) remembered;
        boolean secondViewModelChanged = composer.changedInstance(settingsViewModel);
        Object rememberedSecond = composer.rememberedValue();
        // This second lookup reads the slot after the first callback, so it caches independently;
        // reordering the two blocks would swap which value each one finds.
        if (secondViewModelChanged || rememberedSecond == Composer.Companion.getEmpty()) {
            Function1 newCallback = new SettingToggleHandler(settingsViewModel);
            composer.updateRememberedValue(newCallback);
            rememberedSecond = newCallback;
        }
        Unit unit = Unit.INSTANCE;
        // Mask 3 lets SettingsPrivacyScreen apply its defaults to the two null leading arguments.
        SettingsPrivacyKt.SettingsPrivacyScreen(null, null, callback, (Function1) rememberedSecond, composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
