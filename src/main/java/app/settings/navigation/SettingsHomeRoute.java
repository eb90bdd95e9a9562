/*
 * Renders the vehicle type content for the settings home route. It passes the content a
 * LookAheadActionDispatcher over the settings view model, created once and kept in a remember slot
 * for later recompositions.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import nl.talririx.fmcore.service.lookahead.LookAheadActionDispatcher;
import settings.SettingsViewModel;
import settings.VehicleTypeComposables;

public final class SettingsHomeRoute implements kotlin.jvm.functions.Function4 {

    public final SettingsViewModel $viewModel;

    public SettingsHomeRoute(SettingsViewModel settingsviewmodel) {
        $viewModel = settingsviewmodel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        AnimatedContentScope animatedcontentscope = (AnimatedContentScope) obj;
        NavBackStackEntry navbackstackentry = (NavBackStackEntry) obj1;
        Composer composer = (Composer) obj2;
        int i = (( Number) obj3).intValue();
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-1745789481, i, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:392)");
        SettingsViewModel settingsviewmodel = $viewModel;
        boolean flag = composer.changedInstance(settingsviewmodel);
        Object obj4 = composer.rememberedValue();
        // The dispatcher is rebuilt only on the first composition or when another view model
        // instance is passed. Otherwise the stored one is reused so the content sees an unchanged
        // callback.
        if(flag || obj4 == Composer.Companion.getEmpty()) {
            // The second argument, 3, is handed to the dispatcher constructor as given.
            obj4 = new LookAheadActionDispatcher(settingsviewmodel, 3);
            composer.updateRememberedValue(obj4);
        }
        // Default mask 3 lets both leading null parameters use their defaults. Changed flags 0
        // leave the callback's stability for the content to check.
        VehicleTypeComposables.INSTANCE.VehicleTypeContent(null, null, (kotlin.jvm.functions.Function1)obj4, composer, 0, 3);
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        return kotlin.Unit.INSTANCE;
    }
}
