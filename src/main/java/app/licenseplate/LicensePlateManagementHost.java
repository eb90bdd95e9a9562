/*
 * Holds the arguments of one LicensePlateManagementNavHost call and makes that call with whatever
 * Composer it is handed. The same modifier, selection callback, controller, view model and flags
 * are reused every time it runs.
 */
package app.licenseplate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import app.feature.payment.LicensePlateManagementViewModel;

import kotlin.Unit;

/*
 * Recomposition callback that re-invokes the license plate management nav host.
 */
public final class LicensePlateManagementHost implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onPlateSelected;
    public final NavHostController navHostController;
    public final LicensePlateManagementViewModel state;
    public final int flags;

    public LicensePlateManagementHost(Modifier modifier,
                                      kotlin.jvm.functions.Function1 onPlateSelected,
                                      NavHostController navHostController,
                                      LicensePlateManagementViewModel state,
                                      int flags) {
        this.modifier = modifier;
        this.onPlateSelected = onPlateSelected;
        this.navHostController = navHostController;
        this.state = state;
        this.flags = flags;
    }

    /**
     * The second argument must be an Integer. It is only type-checked and its value is ignored,
     * because the change flags come from the stored field.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        Composer $composer = (Composer) a;
        ((Integer) b).getClass();

        // Bit 0 is set on the stored flags before updateChangedFlags adjusts them for the repeated
        // call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        kotlin.jvm.functions.Function1 selector = this.onPlateSelected;
        LicensePlateManagementViewModel vm = this.state;
        NavHostController nav = this.navHostController;

        // Arguments follow the callee's order, with the controller before the view model, which
        // differs from the field order.
        LicensePlateManagementNavGraphKt.LicensePlateManagementNavHost(modifier, selector, nav, vm, $composer, $changed);
        return Unit.INSTANCE;
    }
}
