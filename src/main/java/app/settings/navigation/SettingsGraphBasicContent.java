/*
 * Renders the contact settings screen. It builds one remembered Function1 from the settings view
 * model and passes it, with the stored confirmation-dialog view model, to SettingsContact.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import app.ui.dialogs.ConfirmationDialogViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.hud2.ReportPanelUpdateFunction;
import iconpaths.IconHelper;
import settings.SettingsContactKt;
import settings.SettingsViewModel;

public final class SettingsGraphBasicContent implements Function4 {
    public final ConfirmationDialogViewModel screenState;
    public final SettingsViewModel settingsState;

    /**
     * The constructor takes the settings view model first and the dialog view model second, the
     * reverse of the field order.
     */
    public SettingsGraphBasicContent(SettingsViewModel settingsState, ConfirmationDialogViewModel screenState) {
        this.screenState = screenState;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int unboxInt = IconHelper.unboxInt((Integer) obj4, composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1838950845, unboxInt, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:442)");
        }
        SettingsViewModel settingsViewModel = this.settingsState;
        boolean changedInstance = composer.changedInstance(settingsViewModel);
        Object value = composer.rememberedValue();
        // Rebuilt only when the settings view model instance changes or on first composition, so
        // the child keeps the same callback object otherwise.
        if (changedInstance || value == Composer.Companion.getEmpty()) {
            value = new ReportPanelUpdateFunction(settingsViewModel, 1);
            composer.updateRememberedValue(value);
        }
        Function1 back = (Function1) value;
        // Mask 3 sets bits 0 and 1, matching the two leading nulls, so both parameters take their
        // defaults; the dialog view model fills the third parameter.
        SettingsContactKt.SettingsContact(null, null, this.screenState, back, composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
