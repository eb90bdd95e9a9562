/*
 * Supplies the content of a destination that lists disabled speed cameras. It passes the default
 * Modifier, the DisabledSpeedCamsViewModel and the RouteOrTalveRaHandler captured at construction
 * straight to DisabledSpeedCams. It remembers nothing and collects no flow.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.main.ui.RouteOrTalveRaHandler;
import app.menu.compose.DisabledSpeedCamsKt;
import app.menu.compose.DisabledSpeedCamsViewModel;
import iconpaths.IconHelper;

public final class SpeedCamScreenRoute implements kotlin.jvm.functions.Function4 {
    public final RouteOrTalveRaHandler $callbacks;
    public final DisabledSpeedCamsViewModel $viewModel;

    public SpeedCamScreenRoute(DisabledSpeedCamsViewModel viewModel, RouteOrTalveRaHandler callbacks) {
        this.$viewModel = viewModel;
        this.$callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = IconHelper.unboxInt((Integer) changedArg, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(408096652, changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsSpeedCamGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:965)");
        }
        // Because this method holds no remembered or collected state, whatever the screen shows
        // comes from the view model passed in. The fields are final, so using a different view
        // model or handler means building a new route.
        DisabledSpeedCamsKt.DisabledSpeedCams(androidx.compose.ui.Modifier.Companion, this.$viewModel, this.$callbacks, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
