/*
 * Composable navigation destination body that shows the calendar selection settings screen. Each
 * call casts the four untyped Function4 arguments and wraps the work in optional trace markers. It
 * remembers one SettingToggleHandler tied to the settings view model and hands it to
 * selectCalendar as its Function1 callback.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsSelectCalendarKt;
import settings.SettingsViewModel;
import kotlin.Unit;

public final class SettingsScreen implements Function4 {
    public final SettingsViewModel viewModel;

    public SettingsScreen(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        // The returned int is used only as the change mask given to the trace call. The scope and
        // entry are not read in any other way here.
        int intValue = IconHelper.unboxInt((Integer) changedObject, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1192880243, intValue, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:508)");
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        boolean changedInstance = composer.changedInstance(settingsViewModel);
        Object rememberedValue = composer.rememberedValue();
        // The handler is rebuilt only on first composition or when a different SettingsViewModel
        // instance is held, so recompositions keep passing the same callback object.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new SettingToggleHandler(settingsViewModel);
            composer.updateRememberedValue(rememberedValue);
        }
        SettingsSelectCalendarKt.selectCalendar(null, null, (Function1) rememberedValue, composer, 0, 3);
        // This ends the trace section only when one is running, matching the guarded start above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
