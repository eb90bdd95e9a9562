/*
 * Draws the night-mode settings destination. On each invocation by the navigation host it
 * remembers a SettingToggleHandler over the SettingsViewModel. It passes that handler, together
 * with the theme supplier held from construction, to SettingsNightMode, with paired trace events
 * while tracing is on.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import app.settings.display.SettingsNightModeKt;
import iconpaths.IconHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import settings.SettingsViewModel;

public final class NightModeSettingsRoute implements Function4 {
    public final SettingsViewModel $viewModel;
    public final Function0 $theme;

    public NightModeSettingsRoute(Function0 $theme, SettingsViewModel $viewModel) {
        this.$viewModel = $viewModel;
        this.$theme = $theme;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) scope;
        NavBackStackEntry it = (NavBackStackEntry) entry;
        Composer $composer = (Composer) composer;
        int $changed = IconHelper.unboxInt((Integer) changed, $this$composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1642966555, $changed, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:381)");
        }
        // The handler is rebuilt only when the view model instance changes or on first
        // composition, when the slot holds Composer.Empty. Recompositions therefore reuse one
        // callback object.
        boolean invalid$iv$iv = $composer.changedInstance(this.$viewModel);
        Object it$iv$iv = $composer.rememberedValue();
        if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
            SettingsViewModel settingsViewModel = this.$viewModel;
            Object it$iv$iv2 = new SettingToggleHandler(settingsViewModel);
            $composer.updateRememberedValue(it$iv$iv2);
            it$iv$iv = it$iv$iv2;
        }
        // Mask 19 is binary 10011, so parameters 0, 1 and 4 are defaulted. The two nulls and the
        // false give way to the callee's defaults, while the handler and theme are real arguments.
        SettingsNightModeKt.SettingsNightMode(null, null, (Function1) it$iv$iv, this.$theme, false, $composer, 0, 19);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
