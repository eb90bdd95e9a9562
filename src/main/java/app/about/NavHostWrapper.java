/*
 * Runs AboutEmployeeOnlyBlock again with a stored view model, nav controller, change flags and
 * defaults mask each time it is invoked with a Composer.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

public final class NavHostWrapper implements kotlin.jvm.functions.Function2 {
    public final AboutViewModel viewModel;
    public final NavController navController;
    public final int changed;
    public final int defaults;

    public NavHostWrapper(AboutViewModel viewModel, NavController navController, int changed, int defaults) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Only the changed flags get the force bit and the update; the defaults mask is passed on
        // as stored because it only marks which arguments the original caller left out.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AboutHomeScreenKt.AboutEmployeeOnlyBlock(viewModel, navController, composer, updateChangedFlags, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
