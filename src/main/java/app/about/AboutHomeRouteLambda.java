/*
 * Renders the Android Auto about screen as the body of a navigation route, wiring its back action
 * to the captured NavHostController. The route host calls invoke with the animation scope, the
 * back-stack entry, the composer and the change flags.
 */
package app.about;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.profile.NavigateBackAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;

public final class AboutHomeRouteLambda implements Function4 {
    public final NavHostController navController;

    public AboutHomeRouteLambda(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry entry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        int changed = IconHelper.unboxInt((Integer) changedObject, scope, "$this$composable", entry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(84152752, changed, -1, "nl.talririx.menu.presentation.about.aboutNavGraph.<anonymous> (AboutNavGraph.kt:31)");
        }
        NavHostController navHostController = this.navController;
        // changedInstance compares by identity, so the back action is rebuilt only for a different
        // controller object or on first composition, when the slot still holds the empty marker.
        boolean changedInstance = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavigateBackAction(navHostController, 2);
            composer.updateRememberedValue(rememberedValue);
        }
        // Change flags 0 and default mask 1 tell the callee to use its own default for the null
        // first argument instead of null.
        AboutAndroidAutoScreenKt.AboutAndroidAutoScreen(null, (Function0) rememberedValue, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
