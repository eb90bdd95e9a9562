/*
 * Navigation destination body that remembers one SettingToggleHandler per settings store instance
 * and passes it to SettingsMelsaVik, leaving its first two arguments null.
 */
package app.settings.navigation;

import app.settings.extra.SettingsMelsaVikKt;
import settings.SettingsViewModel;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;


import iconpaths.IconHelper;

import kotlin.Unit;

/**
 * Destination body that renders SettingsMelsaVik with a handler bound to the settings
 * store.
 */
public final class SettingsWarningsRoute implements kotlin.jvm.functions.Function4 {
    /**
     * The handler is built from this store; a different instance on a later composition forces a
     * new handler.
     */
    public final /* synthetic */ SettingsViewModel $store;

    public SettingsWarningsRoute(SettingsViewModel $store) {
        this.$store = $store;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) p1;
        NavBackStackEntry it = (NavBackStackEntry) p2;
        Composer it2 = (Composer) p3;
        int it3 = IconHelper.checkedIntValue((Integer) p4, $this$composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1795769667, it3, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:494)");
        }
        Composer $composer = it2;
        SettingsViewModel settingsViewModel = this.$store;
        // Must come before rememberedValue on every composition, because both consume composer
        // slots in order.
        boolean invalid$iv = $composer.changedInstance(settingsViewModel);
        Object it$iv = $composer.rememberedValue();
        // On the first composition the slot is Empty. After that, a handler is created only when
        // changedInstance reported a new store; otherwise the saved one is cast and reused.
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new SettingToggleHandler(settingsViewModel);
            $composer.updateRememberedValue(it$iv);
        }
        SettingsMelsaVikKt.SettingsMelsaVik(null, null, (kotlin.jvm.functions.Function1) it$iv, $composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
