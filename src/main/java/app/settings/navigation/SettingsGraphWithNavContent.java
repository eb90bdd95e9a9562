/*
 * Renders the calendar settings screen. It builds a remembered navigation handler that captures
 * the settings view model and nav host controller, and a remembered toggle handler that captures
 * only the view model. Both go to SettingsCalendar with the stored dialog view model. Each handler
 * is recreated only when an object it captures changes identity.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import app.ui.dialogs.ConfirmationDialogViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsCalendarKt;
import settings.SettingsViewModel;

public final class SettingsGraphWithNavContent implements Function4 {
    public final ConfirmationDialogViewModel screenState;
    public final SettingsViewModel settingsState;
    /**
     * Captured by the navigation handler and used as one of its remember keys.
     */
    public final NavHostController navHostController;

    public SettingsGraphWithNavContent(ConfirmationDialogViewModel screenState, SettingsViewModel settingsState, NavHostController navHostController) {
        this.screenState = screenState;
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
            ComposerKt.traceEventStart(-991268474, unboxInt, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:430)");
        }
        SettingsViewModel settingsViewModel = this.settingsState;
        boolean changedInstance = composer.changedInstance(settingsViewModel);
        NavHostController navHostController = this.navHostController;
        // Both changedInstance calls run every time because | does not short-circuit, so the slot
        // sequence stays fixed.
        boolean changedInstance2 = changedInstance | composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance2 || rememberedValue == Composer.Companion.getEmpty()) {
            // Built with a different handler class from the my-vehicle route, although the two
            // share the same keys and inputs.
            rememberedValue = new NavRouteHandler(settingsViewModel, navHostController);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 onNavigate = (Function1) rememberedValue;
        boolean changedInstance3 = composer.changedInstance(settingsViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        // Keyed on the settings view model only, since the toggle handler captures nothing else.
        if (changedInstance3 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new SettingToggleHandler(settingsViewModel);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 onUpdate = (Function1) rememberedValue2;
        // Mask 5 sets bits 0 and 2, matching the two null arguments, so those parameters take
        // their defaults.
        SettingsCalendarKt.SettingsCalendar(null, this.screenState, null, onNavigate, onUpdate, composer, 0, 5);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
