/*
 * Renders the focus mode settings screen as a navigation destination, passing SettingsFocusMode
 * the construction-time back callback and a HudDispatchFunction built from the view model. The
 * dispatch function is remembered in the composition, so recompositions reuse one instance until
 * the view model instance changes.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.composables.focusmode.SettingsFocusModeKt;
import app.hud2.HudDispatchFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsViewModel;

public final class SettingsClosableScreen implements Function4 {
    public final Function0 onBack;
    public final SettingsViewModel viewModel;

    public SettingsClosableScreen(Function0 onBack, SettingsViewModel settingsViewModel) {
        this.onBack = onBack;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // The returned change mask feeds only the trace call; it is not forwarded to
        // SettingsFocusMode, which receives 0.
        int changed = IconHelper.unboxInt((Integer) changedArg, composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(466547171, changed, -1, "com.example.app.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:302)");
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        boolean viewModelChanged = composer.changedInstance(settingsViewModel);
        Object remembered = composer.rememberedValue();
        // Composer.Empty marks a slot that was never written, so the first composition always
        // builds the dispatch function; later compositions rebuild it only if changedInstance
        // reports a different view model.
        if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new HudDispatchFunction(settingsViewModel, 1);
            composer.updateRememberedValue(remembered);
        }
        Function1 callback = (Function1) remembered;
        Unit unit = Unit.INSTANCE;
        // The third argument's false is a placeholder: mask 7 lets isPro default to the Pro status.
        // The back callback is forwarded unchanged.
        SettingsFocusModeKt.SettingsFocusMode(null, null, false, this.onBack, callback, composer, 0, 7);
        // Closes the trace section opened above when tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
