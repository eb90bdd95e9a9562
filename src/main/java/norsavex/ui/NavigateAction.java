/*
 * Callback that forwards to NorsavexScreenKt.handleBackNavigation with the stored navigation
 * controller, follow-up callback and Compose State, then returns Unit. All three values are fixed
 * at construction, so every invoke passes the same objects.
 */
package norsavex.ui;

import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NavigateAction implements Function0 {
    public final NavHostController navController;
    public final Function0 onNavigated;
    public final State state;

    public NavigateAction(NavHostController navHostController, Function0 function0, State state) {
        this.navController = navHostController;
        this.onNavigated = function0;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Function0 onNavigated = this.onNavigated;
        State state = this.state;
        NorsavexScreenKt.handleBackNavigation(navController, onNavigated, state);
        return Unit.INSTANCE;
    }
}
