/*
 * Performs a back action on one stored object: variant 0 invokes it as a callback, and any other
 * variant pops the NavHostController back stack.
 */
package app.incident.screens;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationPopAction implements Function0 {
    /**
     * Must be a Function0 for variant 0 and a NavHostController otherwise, or invoke fails with
     * ClassCastException.
     */
    public final Object navController;
    public final int variant;

    public NavigationPopAction(Object obj, int i) {
        this.variant = i;
        this.navController = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.navController).invoke();
                return Unit.INSTANCE;
            default:
                ((NavHostController) this.navController).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
