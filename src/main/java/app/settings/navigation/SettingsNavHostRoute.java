/*
 * Renders the advanced settings screen for its navigation route. It supplies two remembered
 * callbacks: a RouteNavigationHandler over the settings view model and host controller, and a
 * SettingToggleHandler over the view model alone. The two remember slots are read one after the
 * other in a fixed order, so each composition gets back the object stored in the same slot.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.settings.extra.SettingsAdvancedScreenKt;
import settings.SettingsViewModel;

public final class SettingsNavHostRoute implements kotlin.jvm.functions.Function4 {

    public final SettingsViewModel $viewModel;
    public final NavHostController $this_with;

    public SettingsNavHostRoute(SettingsViewModel settingsviewmodel, NavHostController navhostcontroller) {
        $viewModel = settingsviewmodel;
        $this_with = navhostcontroller;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        AnimatedContentScope animatedcontentscope = (AnimatedContentScope) obj;
        NavBackStackEntry navbackstackentry = (NavBackStackEntry) obj1;
        Composer composer = (Composer) obj2;
        int i = (( Number) obj3).intValue();
        // Tracing is recorded only when a composition trace is active, and it is closed by the
        // matching end call.
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(489874982, i, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:326)");
        SettingsViewModel settingsviewmodel = $viewModel;
        boolean flag = composer.changedInstance(settingsviewmodel);
        NavHostController navhostcontroller = $this_with;
        boolean flag1 = composer.changedInstance(navhostcontroller);
        Object obj4 = composer.rememberedValue();
        // The navigation handler depends on both captured instances, so a change to either the
        // view model or the controller forces a new handler. Otherwise the first one is reused.
        if(flag || flag1 || obj4 == Composer.Companion.getEmpty()) {
            obj4 = new RouteNavigationHandler(settingsviewmodel, navhostcontroller);
            composer.updateRememberedValue(obj4);
        }
        kotlin.jvm.functions.Function1 routenavigationhandler = (kotlin.jvm.functions.Function1) obj4;
        // The toggle handler captures only the view model, so only that instance is checked here.
        boolean flag2 = composer.changedInstance(settingsviewmodel);
        Object obj6 = composer.rememberedValue();
        if(flag2 || obj6 == Composer.Companion.getEmpty()) {
            obj6 = new SettingToggleHandler(settingsviewmodel);
            composer.updateRememberedValue(obj6);
        }
        // Default mask 3, binary 11, makes the two null leading parameters take their defaults,
        // while both handlers are passed explicitly.
        SettingsAdvancedScreenKt.SettingsAdvancedScreen(null, null, routenavigationhandler, (kotlin.jvm.functions.Function1)obj6, composer, 0, 3);
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        return kotlin.Unit.INSTANCE;
    }
}
