/*
 * Restart callback that composes the link account bottom sheet content again with the composer
 * passed in. It forwards the captured modifier, first action, navigation controller and sub
 * destination.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

public final class ParkingSubDestinationContent implements Function2 {
    public final Modifier $modifier;
    public final NavHostController $navController;
    public final ParkingSubDestinations $onAction;
    public final Function0 $onFirstAction;
    public final int $changed;

    /**
     * The constructor order (modifier, action, controller, sub destination, mask) matches the
     * order of the arguments in the callee call below.
     */
    public ParkingSubDestinationContent(Modifier modifier, Function0 function0, NavHostController navHostController, ParkingSubDestinations parkingSubDestinations, int i) {
        this.$modifier = modifier;
        this.$onFirstAction = function0;
        this.$navController = navHostController;
        this.$onAction = parkingSubDestinations;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Adding the low bit turns a captured 0 into 1 before updateChangedFlags adjusts it for
        // the callee.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        LinkAccountBottomSheetKt.LinkAccountBottomSheetContent(this.$modifier, this.$onFirstAction, this.$navController, this.$onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
