/*
 * Renders the navigation alert settings screen as a navigation destination, handing
 * SettingsNavigationAlert a SettingToggleHandler that is remembered in the composition and keyed
 * on the view model instance.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.settings.alerts.SettingsNavigationAlertKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsViewModel;

public final class SettingsRecordScreen implements Function4 {
    public final SettingsViewModel viewModel;

    public SettingsRecordScreen(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = IconHelper.unboxInt((Integer) changedArg, composable, "$this$composable", it, "it");
        // Tracing is optional: the start and end calls run only while a composition trace is being
        // recorded, and the trace key is a fixed number for this group.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1529214894, changed, -1, "com.example.app.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:355)");
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        boolean viewModelChanged = composer.changedInstance(settingsViewModel);
        Object remembered = composer.rememberedValue();
        // changedInstance checks identity, so a new but equal view model still yields a fresh
        // handler; Composer.Empty covers the first composition.
        if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new SettingToggleHandler(settingsViewModel);
            composer.updateRememberedValue(remembered);
        }
        // The cast is needed because the slot is typed Object; mask 3 defaults the two leading
        // nulls.
        SettingsNavigationAlertKt.SettingsNavigationAlert(null, null, (Function1) remembered, composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
