/*
 * Stores a nav controller and the caller's change flags, so that each invoke with a Composer runs
 * AboutCitsBlock again with that controller.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

public final class NavBarWrapper implements kotlin.jvm.functions.Function2 {
    public final NavController navController;
    public final int changed;

    public NavBarWrapper(NavController navController, int changed) {
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // ORing in 1 forces the block to recompose instead of skipping, and updateChangedFlags
        // adapts the flags to the new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AboutHomeScreenKt.AboutCitsBlock(navController, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
