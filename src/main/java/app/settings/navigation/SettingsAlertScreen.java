/*
 * Renders the troubleshoot screen as a navigation destination and gives TroubleshootScreen a
 * SettingToggleHandler that stays the same instance across recompositions until the view model
 * instance changes.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.settings.extra.TroubleshootScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsViewModel;

public final class SettingsAlertScreen implements Function4 {
    public final SettingsViewModel viewModel;

    public SettingsAlertScreen(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = IconHelper.unboxInt((Integer) changedArg, composable, "$this$composable", it, "it");
        // The trace start and end calls bracket the screen call and run only while composition
        // tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1810163393, changed, -1, "com.example.app.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:476)");
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        // changedInstance compares by identity against the value stored in this slot on the
        // previous composition, and rememberedValue returns Composer.Empty on the first one. So
        // the handler is created on the first composition and again after a view model swap.
        boolean viewModelChanged = composer.changedInstance(settingsViewModel);
        Object remembered = composer.rememberedValue();
        if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new SettingToggleHandler(settingsViewModel);
            composer.updateRememberedValue(remembered);
        }
        // Mask 3 leaves the two leading nulls to TroubleshootScreen's defaults.
        TroubleshootScreenKt.TroubleshootScreen(null, null, (Function1) remembered, composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
