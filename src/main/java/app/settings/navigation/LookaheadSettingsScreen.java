/*
 * Draws the achievement settings destination. When the navigation host invokes it with the
 * animated content scope, back-stack entry, composer and change flags, it remembers a
 * LookAheadDispatcher built over the SettingsViewModel. It passes that dispatcher to
 * SettingsAchievement as the screen's one-argument callback, and wraps the call in trace events
 * only while a Compose trace is running.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import app.settings.extra.SettingsAchievementKt;
import iconpaths.IconHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import nl.talririx.fmcore.service.lookahead.LookAheadDispatcher;
import settings.SettingsViewModel;

public final class LookaheadSettingsScreen implements Function4 {
    public final SettingsViewModel $viewModel;

    public LookaheadSettingsScreen(SettingsViewModel $viewModel) {
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) scope;
        NavBackStackEntry it2 = (NavBackStackEntry) entry;
        Composer $composer = (Composer) composer;
        int $changed = IconHelper.unboxInt((Integer) changed, $this$composable, "$this$composable", it2, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1250685264, $changed, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:371)");
        }
        // changedInstance flags a different view model instance, and rememberedValue yields
        // Composer.Empty on first composition. Either case rebuilds the dispatcher; otherwise the
        // stored one is reused.
        boolean invalid$iv$iv = $composer.changedInstance(this.$viewModel);
        Object it$iv$iv = $composer.rememberedValue();
        if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
            SettingsViewModel settingsViewModel = this.$viewModel;
            Object it$iv$iv2 = new LookAheadDispatcher(settingsViewModel, 3);
            $composer.updateRememberedValue(it$iv$iv2);
            it$iv$iv = it$iv$iv2;
        }
        // The trailing 3 is binary 11, which marks parameters 0 and 1 as defaulted, so the callee
        // uses its own defaults in place of the two nulls.
        SettingsAchievementKt.SettingsAchievement(null, null, (Function1) it$iv$iv, $composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
