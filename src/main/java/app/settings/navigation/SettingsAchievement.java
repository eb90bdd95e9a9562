/*
 * Composable body for the achievement settings destination: it remembers a BooleanCallback built
 * over SettingsViewModel and passes it, with null for the first two arguments, to
 * SettingsAchievement. The callback is created on first composition and recreated only when the
 * view model instance changes; otherwise the stored one is reused.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.settings.extra.SettingsAchievementKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsViewModel;

public final class SettingsAchievement implements Function4 {
    public final SettingsViewModel viewModel;

    public SettingsAchievement(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer $composer = (Composer) composerArg;
        int $changed = IconHelper.unboxInt((Integer) changedArg, $this$composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-358910844, $changed, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:500)");
        }

        SettingsViewModel viewModel = this.viewModel;
        // Keyed on the view model's identity, so a new view model gets a new callback rather than
        // one still bound to the old instance.
        boolean changedInstance = $composer.changedInstance(viewModel);
        Object onBack = $composer.rememberedValue();
        if (changedInstance || onBack == Composer.Companion.getEmpty()) {
            onBack = new BooleanCallback(viewModel);
            $composer.updateRememberedValue(onBack);
        }

        // The callback is held as Object from the remember slot and cast to Function1 here.
        SettingsAchievementKt.SettingsAchievement(null, null, (Function1) onBack, $composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
