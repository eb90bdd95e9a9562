/*
 * Composable destination content that shows the menu screen. Navigation calls it with a scope,
 * back stack entry, composer and changed flags. It remembers a NavigateToSheetLambda built from
 * the MenuViewModel and nav controller, then passes that lambda, the view model, a default
 * Modifier and the enabled flag to MenuScreenEntry.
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
import app.menu.MenuScreenKt;
import app.menu.MenuViewModel;
import app.navigation.lambdas.NavigateToSheetLambda;

import kotlin.Unit;

public final class MenuScreenTransition implements kotlin.jvm.functions.Function4 {
    public final boolean $enabled;
    public final NavHostController $navController;
    public final MenuViewModel $viewModel;

    public MenuScreenTransition(MenuViewModel menuViewModel, NavHostController navHostController, boolean z) {
        this.$viewModel = menuViewModel;
        this.$navController = navHostController;
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope scope = (AnimatedContentScope) p1;
        NavBackStackEntry entry = (NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        int changed = IconHelper.unboxInt((Integer) p4, scope, "$this$composable", entry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-882596799, changed, -1,
                    "nl.talririx.menu.presentation.deprecated.menuGraph.<anonymous>.<anonymous>.<anonymous> (MenuNavigation.kt:71)");
        }
        Modifier.Companion companion = Modifier.Companion;
        MenuViewModel viewModel = this.$viewModel;
        // Both changedInstance calls always run because they are combined with | rather than ||,
        // so neither comparison is skipped.
        boolean changedInstance = composer.changedInstance(viewModel);
        NavHostController navController = this.$navController;
        boolean invalid = changedInstance | composer.changedInstance(navController);
        Object onNavigate = composer.rememberedValue();
        // The callback is rebuilt only when either instance differs from the last composition or
        // the slot is still empty; otherwise the stored one is reused, so MenuScreenEntry keeps
        // one callback object across recompositions.
        if (invalid || onNavigate == Composer.Companion.getEmpty()) {
            onNavigate = new NavigateToSheetLambda(viewModel, navController);
            composer.updateRememberedValue(onNavigate);
        }
        MenuScreenKt.MenuScreenEntry(companion, viewModel, (kotlin.jvm.functions.Function1) onNavigate, this.$enabled, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
