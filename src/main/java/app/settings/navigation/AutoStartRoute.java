/*
 * Renders the auto-start settings screen for its navigation route. It passes the screen a callback
 * built from the settings view model and the navigation host controller, along with the text style
 * function and confirmation dialog view model that were stored at construction.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.ui.dialogs.ConfirmationDialogViewModel;
import autostart.SettingsAutoStartKt;
import settings.SettingsViewModel;

public final class AutoStartRoute implements kotlin.jvm.functions.Function4 {

    public final SettingsViewModel $viewModel;
    public final NavHostController $this_with;
    public final kotlin.jvm.functions.Function1 $textStyle;
    public final ConfirmationDialogViewModel $uiViewModel;

    public AutoStartRoute(SettingsViewModel settingsviewmodel, NavHostController navhostcontroller, kotlin.jvm.functions.Function1 textStyle, ConfirmationDialogViewModel confirmationdialogviewmodel) {
        $viewModel = settingsviewmodel;
        $this_with = navhostcontroller;
        $textStyle = textStyle;
        $uiViewModel = confirmationdialogviewmodel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        AnimatedContentScope animatedcontentscope = (AnimatedContentScope) obj;
        NavBackStackEntry navbackstackentry = (NavBackStackEntry) obj1;
        Composer composer = (Composer) obj2;
        int i = (( Number) obj3).intValue();
        // Tracing happens only while a composition trace is recording, and the start here is
        // paired with the end after the screen call.
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-178268301, i, -1, "nl.talririx.fmx.composables.settings.navigation.autoStartGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:1023)");
        SettingsViewModel settingsviewmodel = $viewModel;
        boolean flag = composer.changedInstance(settingsviewmodel);
        NavHostController navhostcontroller = $this_with;
        boolean flag1 = composer.changedInstance(navhostcontroller);
        Object obj4 = composer.rememberedValue();
        // The callback captures both the view model and the controller, so it is rebuilt on the
        // first composition or when either instance changes. Otherwise the same object is reused,
        // which keeps the screen's argument stable.
        if(flag || flag1 || obj4 == Composer.Companion.getEmpty()) {
            obj4 = new NavigationOrQueryLambda(0, settingsviewmodel, navhostcontroller);
            composer.updateRememberedValue(obj4);
        }
        // Default mask 9, binary 1001, marks the first and fourth parameters, both passed as null,
        // to use their defaults. Changed flags of 0 leave every argument uncertain, so the screen
        // compares them itself.
        SettingsAutoStartKt.SettingsAutoStart(null, (kotlin.jvm.functions.Function1)obj4, $textStyle, null, $uiViewModel, composer, 0, 9);
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        return kotlin.Unit.INSTANCE;
    }
}
