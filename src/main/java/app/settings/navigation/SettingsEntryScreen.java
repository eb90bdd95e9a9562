/*
 * Renders the warnings alert settings screen as a navigation destination, handing
 * SettingsWarningsAlert an AudioStreamSettingLambda that is built from the view model and reused
 * across recompositions.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.settings.alerts.SettingsWarningsAlertKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsViewModel;

public final class SettingsEntryScreen implements Function4 {
    public final SettingsViewModel viewModel;

    public SettingsEntryScreen(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = IconHelper.unboxInt((Integer) changedArg, composable, "$this$composable", it, "it");
        // The numeric key and source string identify this group in composition traces; the tracing
        // calls run only while a trace is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(771681325, changed, -1, "com.example.app.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:347)");
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        boolean viewModelChanged = composer.changedInstance(settingsViewModel);
        Object remembered = composer.rememberedValue();
        // The lambda is created on the first composition, when the slot still holds
        // Composer.Empty, and again whenever a different view model instance is supplied;
        // otherwise SettingsWarningsAlert receives the same instance.
        if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new AudioStreamSettingLambda(settingsViewModel, 0);
            composer.updateRememberedValue(remembered);
        }
        // Mask 3 leaves the two leading nulls to their defaults.
        SettingsWarningsAlertKt.SettingsWarningsAlert(null, null, (Function1) remembered, composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
