/*
 * Composable navigation destination body that shows the current speed settings screen. It
 * remembers an ApplicationCallback built from the settings view model with the argument 2. It
 * passes that callback, the stored onBack action and a false flag to SettingsCurrentSpeed. Trace
 * markers wrap the call only while tracing is active.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import app.di2.ApplicationCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsCurrentSpeedKt;
import settings.SettingsViewModel;
import kotlin.Unit;

public final class SettingsSectionScreen implements Function4 {
    public final SettingsViewModel settingsViewModel;
    /**
     * This is passed through unchanged and is never wrapped in remember, so the screen always
     * receives the exact instance given to the constructor.
     */
    public final Function0 onBack;

    public SettingsSectionScreen(Function0 onBack, SettingsViewModel settingsViewModel) {
        this.settingsViewModel = settingsViewModel;
        this.onBack = onBack;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        int intValue = IconHelper.unboxInt((Integer) changedObject, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(482099045, intValue, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:318)");
        }
        SettingsViewModel settingsViewModel = this.settingsViewModel;
        boolean changedInstance = composer.changedInstance(settingsViewModel);
        Object rememberedValue = composer.rememberedValue();
        // The callback is recreated only on the first composition or when the SettingsViewModel
        // instance differs from the one seen last time. Otherwise the stored callback is reused,
        // so the screen gets a stable object across recompositions.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ApplicationCallback(settingsViewModel, 2);
            composer.updateRememberedValue(rememberedValue);
        }
        SettingsCurrentSpeedKt.SettingsCurrentSpeed(null, null, (Function1) rememberedValue, this.onBack, false, composer, 0, 19);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
