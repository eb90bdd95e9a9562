/*
 * Implements the menu's back action as a no-argument Kotlin function: it first tells the
 * MenuViewModel to navigate back, then pops the NavHostController's back stack, and returns Unit.
 */
package app.menu4;

import androidx.navigation.NavHostController;

import app.menu.MenuViewModel;

import kotlin.Unit;

public final class BackCallback implements kotlin.jvm.functions.Function0 {
    public final MenuViewModel $menuActions;
    public final NavHostController $navController;

    public BackCallback(MenuViewModel menuViewModel, NavHostController navHostController) {
        this.$menuActions = menuViewModel;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke() {
        this.$menuActions.navigateBack();
        this.$navController.popBackStack();
        return Unit.INSTANCE;
    }
}
