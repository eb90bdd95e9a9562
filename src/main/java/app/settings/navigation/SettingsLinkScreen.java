/*
 * Renders SettingsSpeechAndSoundPacks as navigation content. The two view models play different
 * roles: screenState is handed straight to the composable, while repository only backs a
 * SettingToggleHandler. That handler is remembered across recompositions and is rebuilt only when
 * the settings view-model instance changes.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import composables.settings.sound.SettingsSpeechAndSoundPacksKt;
import iconpaths.IconHelper;
import settings.SettingsViewModel;
import elbenia.ElbeNiaViewModel;

public final class SettingsLinkScreen implements kotlin.jvm.functions.Function4 {
    /**
     * Passed directly as the composable's second argument on every composition; it takes no part
     * in the remember check.
     */
    public final ElbeNiaViewModel screenState;
    /**
     * Source of the remembered SettingToggleHandler.
     */
    public final SettingsViewModel repository;

    public SettingsLinkScreen(ElbeNiaViewModel screenState, SettingsViewModel repository) {
        this.screenState = screenState;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = IconHelper.unboxInt((Integer) changedArg, scope, "$this$composable", entry, "it");
        if (ComposerKt.isTraceInProgress()) {
            // Balanced by traceEventEnd under the same isTraceInProgress check after the
            // composable call.
            ComposerKt.traceEventStart(1868041077, changed, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:250)");
        }
        SettingsViewModel settingsViewModel = this.repository;
        boolean viewModelChanged = composer.changedInstance(settingsViewModel);
        Object remembered = composer.rememberedValue();
        // Only the settings view model decides reuse, so swapping screenState alone keeps the
        // existing handler.
        if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new SettingToggleHandler(settingsViewModel);
            composer.updateRememberedValue(remembered);
        }
        kotlin.jvm.functions.Function1 elbeNiaAction = (kotlin.jvm.functions.Function1) remembered;
        // Mask 5 is binary 101, so arguments 0 and 2 (both null) take their defaults, while
        // screenState and the handler are used as given.
        SettingsSpeechAndSoundPacksKt.SettingsSpeechAndSoundPacks(null, this.screenState, null, elbeNiaAction, composer, 0, 5);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
