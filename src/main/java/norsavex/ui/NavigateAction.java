package norsavex.ui;

import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import functions2.a_2;

import yb.b0_2;

public final class NavigateAction implements a_2 {
    public final NavHostController navController;
    public final a_2 onNavigated;
    public final State state;

    public NavigateAction(NavHostController navHostController, a_2 function0, State state) {
        this.navController = navHostController;
        this.onNavigated = function0;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        a_2 onNavigated = this.onNavigated;
        State state = this.state;
        // Uses the captured controller and state at click time, not at construction.
        NorsavexScreenKt.handleBackNavigation(navController, onNavigated, state);
        return b0_2.a;
    }
}
