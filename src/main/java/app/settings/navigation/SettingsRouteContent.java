/*
 * Navigation destination body that shows SettingsExtraContent with five captured view models and a
 * handler built from the settings store. The handler is kept in the composer's slot table and
 * rebuilt only when the store instance changes. Recompositions therefore pass the same handler
 * object instead of a fresh one each time.
 */
package app.settings.navigation;

import app.settings.extra.SettingsExtraScreenKt;
import app.settings.extra.SettingsViewModel;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.bottomsheet.CustomRouteBottomSheetViewModel;
import app.bottomsheet.MapStyleViewModel;
import app.hud.HudResultHandler;
import app.ui.dialogs.ConfirmationDialogViewModel;
import app.ui.dialogs.UnlockExtraDialogViewModel;

import iconpaths.IconHelper;

import kotlin.Unit;

public final class SettingsRouteContent implements kotlin.jvm.functions.Function4 {
    /**
     * Captured view models, passed to SettingsExtraContent in the order settings, actions,
     * callbacks, navigation, onClose.
     */
    public final /* synthetic */ ConfirmationDialogViewModel $actions;
    public final /* synthetic */ CustomRouteBottomSheetViewModel $navigation;
    public final /* synthetic */ UnlockExtraDialogViewModel $callbacks;
    public final /* synthetic */ MapStyleViewModel $onClose;
    public final /* synthetic */ SettingsViewModel $settings;
    public final /* synthetic */ settings.SettingsViewModel $store;

    public SettingsRouteContent(SettingsViewModel $settings, ConfirmationDialogViewModel $actions, UnlockExtraDialogViewModel $callbacks, CustomRouteBottomSheetViewModel $navigation, MapStyleViewModel $onClose, settings.SettingsViewModel $store) {
        this.$settings = $settings;
        this.$actions = $actions;
        this.$callbacks = $callbacks;
        this.$navigation = $navigation;
        this.$onClose = $onClose;
        this.$store = $store;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) p1;
        NavBackStackEntry it = (NavBackStackEntry) p2;
        Composer it2 = (Composer) p3;
        int it3 = IconHelper.checkedIntValue((Integer) p4, $this$composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-344517118, it3, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:482)");
        }
        settings.SettingsViewModel settingsViewModel = this.$store;
        Composer $composer = it2;
        // changedInstance must run before rememberedValue on every composition, because each reads
        // the composer's next slot; reordering or skipping either call would misalign the slots.
        boolean invalid$iv = $composer.changedInstance(settingsViewModel);
        Object it$iv = $composer.rememberedValue();
        // Empty means this is the first composition, and invalid means the store is a different
        // instance from last time. In either case HudResultHandler(store, 2) is built and saved;
        // otherwise the saved handler is reused.
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new HudResultHandler(settingsViewModel, 2);
            $composer.updateRememberedValue(it$iv);
        }
        kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) it$iv;
        // The remembered handler is the only argument built here; the view models go through
        // exactly as captured.
        SettingsExtraScreenKt.SettingsExtraContent(androidx.compose.ui.Modifier.Companion, this.$settings, this.$actions, this.$callbacks, this.$navigation, this.$onClose, function1, it2, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
