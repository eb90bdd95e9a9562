/*
 * Supplies the content of a settings destination that shows SettingsRouteInformation. Each
 * composition remembers a BooleanCallback built around the settings view model and passes it to
 * that screen, together with the onNavigate callback captured at construction.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import settings.SettingsRouteInformationKt;
import settings.SettingsViewModel;
import iconpaths.IconHelper;

public final class SettingsDetailRoute implements kotlin.jvm.functions.Function4 {
    public final kotlin.jvm.functions.Function0 $onNavigate;
    public final SettingsViewModel $viewModel;

    public SettingsDetailRoute(kotlin.jvm.functions.Function0 onNavigate, SettingsViewModel settingsViewModel) {
        this.$viewModel = settingsViewModel;
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // The unboxed flags feed only the trace call; the scope and back-stack entry are not read
        // further.
        int changed = IconHelper.unboxInt((Integer) changedArg, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1844713266, changed, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:204)");
        }
        SettingsViewModel settingsViewModel = this.$viewModel;
        boolean changedInstance = composer.changedInstance(settingsViewModel);
        Object rememberedValue = composer.rememberedValue();
        // The BooleanCallback is rebuilt only on first composition or when a different
        // SettingsViewModel instance arrives, so recompositions keep handing the screen the same
        // callback object.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new BooleanCallback(settingsViewModel);
            composer.updateRememberedValue(rememberedValue);
        }
        // The remembered callback is passed as a one-argument function beside onNavigate.
        SettingsRouteInformationKt.SettingsRouteInformation(null, null, (kotlin.jvm.functions.Function1) rememberedValue, this.$onNavigate, composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
