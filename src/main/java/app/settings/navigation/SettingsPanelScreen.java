/*
 * Renders the do-not-disturb settings screen as a navigation destination, giving
 * SettingsDoNotDisturb the confirmation dialog view model and a remembered SettingToggleHandler.
 * The handler is the only cached value; the dialog view model is passed as stored at construction.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.settings.extra.SettingsDoNotDisturbKt;
import app.ui.dialogs.ConfirmationDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsViewModel;

public final class SettingsPanelScreen implements Function4 {
    public final ConfirmationDialogViewModel navigator;
    public final SettingsViewModel viewModel;

    /**
     * The constructor takes the settings view model first and the dialog view model second, the
     * opposite of the field order.
     */
    public SettingsPanelScreen(SettingsViewModel viewModel, ConfirmationDialogViewModel navigator) {
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = IconHelper.unboxInt((Integer) changedArg, composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-330123392, changed, -1, "com.example.app.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:469)");
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        boolean viewModelChanged = composer.changedInstance(settingsViewModel);
        Object remembered = composer.rememberedValue();
        // A new handler is made on the first composition or after a view model swap; otherwise the
        // cached instance keeps SettingsDoNotDisturb's callback argument stable.
        if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new SettingToggleHandler(settingsViewModel);
            composer.updateRememberedValue(remembered);
        }
        Function1 callback = (Function1) remembered;
        Unit unit = Unit.INSTANCE;
        // Mask 3 leaves the two null leading arguments to their defaults.
        SettingsDoNotDisturbKt.SettingsDoNotDisturb(null, null, this.navigator, callback, composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
