/*
 * Sends each back press to NorsavexScreenKt.handleBackNavigation, together with the navigation
 * controller, the onBack action and the observed back stack entry state.
 */
package norsavex.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

public final class BackPressCallback extends OnBackPressedCallback {
    public final NavHostController navController;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onBack;
    public final State<NavBackStackEntry> backStackEntry;

    @Override
    public void handleOnBackPressed() {
        NorsavexScreenKt.handleBackNavigation(this.navController, this.onBack, this.backStackEntry);
    }

    public BackPressCallback(NavHostController navController, kotlin.jvm.functions.Function0<kotlin.Unit> onBack, State<NavBackStackEntry> backStackEntry) {
        // Passing true enables the callback at once, so it intercepts back presses as soon as it
        // is registered with a dispatcher.
        super(true);
        this.navController = navController;
        this.onBack = onBack;
        this.backStackEntry = backStackEntry;
    }
}
