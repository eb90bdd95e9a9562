/*
 * Composable destination content that shows DashScreen. Navigation calls it with a scope, back
 * stack entry, composer and changed flags. It remembers an onBack lambda over the MenuViewModel
 * and nav controller, then passes that lambda, the DashViewModel and a default Modifier to
 * DashScreen.
 */
package app.menu4;

import iconpaths.IconHelper;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import iconpaths.IconHelper;
import app.menu.MenuViewModel;
import app.menu.dash.DashScreenKt;
import app.menu.dash.DashViewModel;


import kotlin.Unit;

public final class SettingsScreenTransition implements kotlin.jvm.functions.Function4 {
    public final MenuViewModel $menuActions;
    public final NavHostController $navController;
    public final DashViewModel $viewModel;

    public SettingsScreenTransition(DashViewModel dashViewModel, MenuViewModel menuViewModel, NavHostController navHostController) {
        this.$viewModel = dashViewModel;
        this.$menuActions = menuViewModel;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope scope = (AnimatedContentScope) p1;
        NavBackStackEntry entry = (NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        int changed = IconHelper.unboxInt((Integer) p4, scope, "$this$composable", entry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1675471927, changed, -1,
                    "nl.talririx.menu.presentation.deprecated.menuGraph.<anonymous>.<anonymous>.<anonymous> (MenuNavigation.kt:139)");
        }
        Modifier.Companion companion = Modifier.Companion;
        MenuViewModel menuActions = this.$menuActions;
        // Only the two objects captured by onBack are checked; the DashViewModel is passed
        // straight through and is not a key.
        boolean changedInstance = composer.changedInstance(menuActions);
        NavHostController navController = this.$navController;
        boolean invalid = changedInstance | composer.changedInstance(navController);
        Object remembered = composer.rememberedValue();
        // A new lambda is stored only when either instance changed or the slot is empty, so
        // otherwise DashScreen receives the same onBack across recompositions.
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            // Same two steps in the same order as BackCallback: the view model is told first, then
            // the back stack is popped.
            remembered = (kotlin.jvm.functions.Function0<Unit>) () -> { menuActions.navigateBack(); navController.popBackStack(); return Unit.INSTANCE; };
            composer.updateRememberedValue(remembered);
        }
        kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) remembered;
        DashScreenKt.DashScreen(companion, this.$viewModel, onBack, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
