/*
 * Stores every argument of an AboutHomeScreen call, including the caller's change flags and
 * defaults mask. Invoking it with a Composer renders the home screen again with the same modifier,
 * nav controller, view model and click action.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

public final class ScreenWrapperWithState implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final NavController navController;
    public final AboutViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int defaults;

    public ScreenWrapperWithState(Modifier modifier, NavController navController, AboutViewModel viewModel, kotlin.jvm.functions.Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.navController = navController;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Setting the lowest bit makes the screen recompose instead of skip, and
        // updateChangedFlags turns the caller's flags into ones valid for this new call; the
        // defaults mask is passed on unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AboutHomeScreenKt.AboutHomeScreen(modifier, navController, this.viewModel, onClick, composer, updateChangedFlags, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
