/*
 * Supplies a navigation destination's content that shows SettingsLanguage. invoke remembers two
 * callbacks keyed on the captured SettingsViewModel and NavHostController, so the same objects
 * reach SettingsLanguage across recompositions until one of those instances changes.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import settings.NavigateBackAction;
import app.ble.viewmodels.DfuEventHandler;
import settings.SettingsLanguageScreen;
import settings.SettingsViewModel;
import iconpaths.IconHelper;

public final class SettingsGraphScreen implements kotlin.jvm.functions.Function4 {
    public final SettingsViewModel $bleManager;
    public final NavHostController $navController;

    public SettingsGraphScreen(SettingsViewModel settingsViewModel, NavHostController navHostController) {
        this.$bleManager = settingsViewModel;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int i = IconHelper.unboxInt((Integer) obj4, composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1860265140, i, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:239)");
        }
        // Each remember block below rebuilds its object only when changedInstance reports a new
        // key instance or the slot still holds Composer's empty marker on first composition; the
        // rememberedValue calls must run in this same order on every pass because slots are read
        // by position.
        SettingsViewModel settingsViewModel = this.$bleManager;
        boolean changedInstance = composer.changedInstance(settingsViewModel);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // DfuEventHandler gets the settings view model and the constant 1 and is used as a
            // one-argument function.
            rememberedValue = new DfuEventHandler(settingsViewModel, 1);
            composer.updateRememberedValue(rememberedValue);
        }
        kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue;
        boolean changedInstance2 = composer.changedInstance(settingsViewModel);
        NavHostController navHostController = this.$navController;
        // The non-short-circuit | makes both changedInstance calls run every time, keeping the
        // slot sequence fixed.
        boolean changed = changedInstance2 | composer.changedInstance(navHostController);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new NavigateBackAction(settingsViewModel, navHostController);
            composer.updateRememberedValue(rememberedValue2);
        }
        // Mask 9 sets bits 0 and 3, so the two nulls take their defaults.
        SettingsLanguageScreen.SettingsLanguage(null, function1, (kotlin.jvm.functions.Function0) rememberedValue2, null, composer, 0, 9);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
