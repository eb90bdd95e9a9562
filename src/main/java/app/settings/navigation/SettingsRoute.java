/*
 * Supplies the content of the settings destination that shows SettingsDisplays. Each composition
 * builds or reuses two callbacks tied to the settings view model. One is a
 * NavigateOnSelectCallback that also holds the navigation host controller; the other is a
 * BottomSheetLambda. Both go to SettingsDisplays together with the app-icon view model and
 * onNavigate, all captured at construction.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.bottomsheet.AppIconViewModel;
import app.settings.display.SettingsDisplaysKt;
import bledevices.ui.BottomSheetLambda;
import settings.SettingsViewModel;
import iconpaths.IconHelper;

public final class SettingsRoute implements kotlin.jvm.functions.Function4 {
    public final NavHostController $navController;
    public final kotlin.jvm.functions.Function0 $onNavigate;
    public final AppIconViewModel $viewModel;
    /**
     * The settings view model from which both remembered callbacks below are built.
     */
    public final SettingsViewModel callbacks;

    public SettingsRoute(AppIconViewModel appIconViewModel,
                         SettingsViewModel settingsViewModel,
                         NavHostController navController,
                         kotlin.jvm.functions.Function0 onNavigate) {
        this.$viewModel = appIconViewModel;
        this.callbacks = settingsViewModel;
        this.$navController = navController;
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = IconHelper.unboxInt((Integer) changedArg, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1836937329, changed, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:190)");
        }
        SettingsViewModel settingsViewModel = this.callbacks;
        boolean changedInstance = composer.changedInstance(settingsViewModel);
        NavHostController navHostController = this.$navController;
        // The bitwise | runs both changedInstance calls on every composition. Each call records
        // its value for the next comparison, so short-circuiting would skip recording the
        // controller whenever the view model had changed.
        boolean changedAny = changedInstance | composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        // The select callback depends on both the view model and the controller, so a change in
        // either one rebuilds it.
        if (changedAny || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavigateOnSelectCallback(settingsViewModel, navHostController);
            composer.updateRememberedValue(rememberedValue);
        }
        kotlin.jvm.functions.Function1 navigateOnSelectCallback = (kotlin.jvm.functions.Function1) rememberedValue;
        boolean changedInstance2 = composer.changedInstance(settingsViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        // The bottom-sheet callback wraps only the view model, so only that instance is checked.
        // Its remember slot follows the first one, and the two must stay in this order.
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new BottomSheetLambda(settingsViewModel, 3);
            composer.updateRememberedValue(rememberedValue2);
        }
        // The app-icon view model goes in directly, while the settings view model reaches the
        // screen only through the two callbacks.
        SettingsDisplaysKt.SettingsDisplays(null, this.$viewModel, null, navigateOnSelectCallback, (kotlin.jvm.functions.Function1) rememberedValue2, this.$onNavigate, false, composer, 0, 69);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

}
