/*
 * Renders the about home screen as a navigation route body, passing the captured
 * NavHostController, the home state held in the field named viewModel, and the back callback.
 */
package app.about;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;

public final class AboutNavGraphSetupLambda implements Function4 {
    public final NavHostController navController;
    public final AboutHomeState viewModel;
    public final Function0 onBack;

    public AboutNavGraphSetupLambda(NavHostController navHostController, AboutHomeState aboutHomeState, Function0 onBack) {
        this.navController = navHostController;
        this.viewModel = aboutHomeState;
        this.onBack = onBack;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry entry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        int changed = IconHelper.unboxInt((Integer) changedObject, scope, "$this$composable", entry, "it");
        // Start and end are guarded by the same tracing check, so the two calls stay paired while
        // tracing is on.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1219592200, changed, -1, "nl.talririx.menu.presentation.about.aboutNavGraph.<anonymous> (AboutNavGraph.kt:15)");
        }
        // A null first argument with default mask 1 lets the callee substitute its own default for
        // that parameter. Change flags 0 mark nothing as known unchanged.
        AboutHomeScreenKt.AboutHomeScreen(null, this.navController, this.viewModel, this.onBack, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
