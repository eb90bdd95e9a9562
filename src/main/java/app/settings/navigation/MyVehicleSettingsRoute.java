/*
 * Renders the my-vehicle settings screen. It builds a remembered navigation callback from the
 * settings view model and the nav host controller, and a remembered update callback from the view
 * model alone. It passes both to SettingsMyVehicle.Content together with the stored pin view
 * model. Each callback is rebuilt only when one of the objects it captures changes.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.bottomsheet.UserPinViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsMyVehicle;
import settings.SettingsViewModel;

public final class MyVehicleSettingsRoute implements Function4 {
    /**
     * Passed as the second argument of Content; this class only forwards it.
     */
    public final UserPinViewModel repository;
    public final SettingsViewModel settingsState;
    public final NavHostController navHostController;

    public MyVehicleSettingsRoute(UserPinViewModel repository, SettingsViewModel settingsState, NavHostController navHostController) {
        this.repository = repository;
        this.settingsState = settingsState;
        this.navHostController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int unboxInt = IconHelper.unboxInt((Integer) obj4, composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(458771234, unboxInt, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:291)");
        }
        SettingsViewModel settingsViewModel = this.settingsState;
        boolean changedInstance = composer.changedInstance(settingsViewModel);
        NavHostController navHostController = this.navHostController;
        // Keyed on both captured objects; the bitwise | makes both changedInstance calls run every
        // time, keeping the slot order fixed.
        boolean changedInstance2 = changedInstance | composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance2 || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavigateOnSelectCallbackC(settingsViewModel, navHostController);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 onNavigate = (Function1) rememberedValue;
        // Keyed on the settings view model only, since that is all this handler captures.
        boolean changedInstance3 = composer.changedInstance(settingsViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new SettingToggleHandler(settingsViewModel);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 onUpdate = (Function1) rememberedValue2;
        // Mask 5 sets bits 0 and 2, matching the two null arguments, so those parameters take
        // their defaults.
        SettingsMyVehicle.INSTANCE.Content(null, this.repository, null, onNavigate, onUpdate, composer, 0, 5);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
