/*
 * Navigation destination body that shows SettingsWarnings. It passes a remembered
 * NavigationOrQueryLambda keyed on both the nav controller and the settings store, a
 * BooleanCallback over the store, and the captured onDone action.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import iconpaths.IconHelper;

import settings.SettingsViewModel;
import settings.warnings.SettingsWarningsKt;

import kotlin.Unit;

public final class WarningsGraphContent implements kotlin.jvm.functions.Function4 {
    public final /* synthetic */ NavHostController $navController;
    public final /* synthetic */ androidx.navigation.NavController $navigator;
    /**
     * Passed straight through to SettingsWarnings.
     */
    public final /* synthetic */ kotlin.jvm.functions.Function0 $onDone;
    public final /* synthetic */ SettingsViewModel $store;

    public WarningsGraphContent(NavHostController $navController, SettingsViewModel $store, androidx.navigation.NavController $navigator, kotlin.jvm.functions.Function0 $onDone) {
        this.$navController = $navController;
        this.$store = $store;
        this.$navigator = $navigator;
        this.$onDone = $onDone;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) p1;
        NavBackStackEntry it = (NavBackStackEntry) p2;
        Composer it2 = (Composer) p3;
        int it3 = IconHelper.checkedIntValue((Integer) p4, $this$composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(96029764, it3, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous> (SettingsNavigation.kt:532)");
        }
        NavHostController navHostController = this.$navController;
        Composer $composer = it2;
        boolean changedInstance = $composer.changedInstance(navHostController);
        SettingsViewModel settingsViewModel = this.$store;
        // The non-short-circuit | makes both changedInstance calls run every time; with ||, a
        // changed controller would skip the store check and shift every later slot read.
        boolean invalid$iv = changedInstance | $composer.changedInstance(settingsViewModel);
        Object it$iv = $composer.rememberedValue();
        // A new NavigationOrQueryLambda(0, store, controller) is made on the first composition or
        // when either key changed; otherwise the saved one is reused.
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new NavigationOrQueryLambda(0, settingsViewModel, navHostController);
            $composer.updateRememberedValue(it$iv);
        }
        // BooleanCallback is built afresh on each composition rather than remembered, so
        // SettingsWarnings receives a new instance every time.
        SettingsWarningsKt.SettingsWarnings(null, (kotlin.jvm.functions.Function1) it$iv, new BooleanCallback(settingsViewModel), this.$onDone, $composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
