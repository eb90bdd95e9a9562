/*
 * Renders the ads settings screen as a navigation destination, forwarding a back callback supplied
 * at construction together with a cached SettingToggleHandler. Only the toggle handler is
 * remembered; onBack is passed straight through each time, so its identity is whatever the caller
 * provided.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsAdsKt;
import settings.SettingsViewModel;

public final class SettingsBackScreen implements Function4 {
    public final SettingsViewModel viewModel;
    public final Function0 onBack;

    /**
     * Parameters arrive as the back callback first, then the view model.
     */
    public SettingsBackScreen(Function0 onBack, SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = IconHelper.unboxInt((Integer) changedArg, composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(474323108, changed, -1, "com.example.app.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:310)");
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        boolean viewModelChanged = composer.changedInstance(settingsViewModel);
        Object remembered = composer.rememberedValue();
        // The handler is rebuilt on the first composition or when a different view model instance
        // arrives; otherwise the earlier instance is reused, so SettingsAds sees a stable
        // callback.
        if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new SettingToggleHandler(settingsViewModel);
            composer.updateRememberedValue(remembered);
        }
        Function1 callback = (Function1) remembered;
        Unit unit = Unit.INSTANCE;
        // The toggle callback comes before the back callback; mask 3 defaults the two leading
        // nulls.
        SettingsAdsKt.SettingsAds(null, null, callback, this.onBack, composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
