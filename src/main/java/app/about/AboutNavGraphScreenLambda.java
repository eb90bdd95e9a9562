/*
 * Renders the CITS environment screen as a navigation route body. It hands the screen the view
 * model, an outer back callback and a pop action built from the captured NavHostController. The
 * pop action is remembered in the composition, so recompositions reuse one instance while the
 * controller stays the same, and trace calls bracket the body only while tracing is on.
 */
package app.about;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.incident.screens.NavigationPopAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;

public final class AboutNavGraphScreenLambda implements Function4 {
    public final AboutViewModel viewModel;
    public final Function1 onBack;
    public final NavHostController navController;

    public AboutNavGraphScreenLambda(AboutViewModel aboutViewModel, Function1 onBack, NavHostController navHostController) {
        this.viewModel = aboutViewModel;
        this.onBack = onBack;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry entry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        int changed = IconHelper.unboxInt((Integer) changedObject, scope, "$this$composable", entry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1352822831, changed, -1, "nl.talririx.menu.presentation.about.aboutNavGraph.<anonymous> (AboutNavGraph.kt:23)");
        }
        NavHostController navHostController = this.navController;
        // Identity comparison means a new controller object rebuilds the pop action even if it
        // would compare equal. On first composition the slot holds the empty marker, which also
        // triggers the build.
        boolean changedInstance = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavigationPopAction(navHostController, 1);
            composer.updateRememberedValue(rememberedValue);
        }
        // Two back callbacks go down: onBack takes one argument, while the remembered pop action
        // takes none.
        AboutScreenComponents.AboutCITSEnvScreen(Modifier.Companion, this.viewModel, this.onBack, (Function0) rememberedValue, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
