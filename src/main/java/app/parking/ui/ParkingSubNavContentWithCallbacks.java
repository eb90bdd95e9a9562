/*
 * Restart callback that composes the link account bottom sheet again with the composer it
 * receives. It forwards the captured modifier, two actions and sub destination.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

public final class ParkingSubNavContentWithCallbacks implements Function2 {
    public final Modifier $modifier;
    public final ParkingSubDestinations $subDestination;
    public final Function0 $onSecondAction;
    public final Function0 $onFirstAction;
    public final int $changed;

    /**
     * The fields are assigned in a different order from the parameters, but each maps to its own
     * parameter: the first Function0 is the first action and the second Function0 is the second
     * action.
     */
    public ParkingSubNavContentWithCallbacks(Modifier modifier, Function0 function0, Function0 function02, ParkingSubDestinations parkingSubDestinations, int i) {
        this.$onFirstAction = function0;
        this.$modifier = modifier;
        this.$onSecondAction = function02;
        this.$subDestination = parkingSubDestinations;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, a captured mask of 4 becomes 5 before updateChangedFlags adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        LinkAccountBottomSheetKt.LinkAccountBottomSheet(this.$modifier, this.$onFirstAction, this.$onSecondAction, this.$subDestination, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
