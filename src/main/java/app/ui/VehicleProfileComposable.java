/*
 * Calls the vehicle-type item composable again with the modifier, profile, selection flag and
 * selection callback captured at first composition, so a recomposition can redraw it. invoke takes
 * the Composer and an Integer that is only cast-checked.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class VehicleProfileComposable implements Function2 {
    public final int changed;
    public final Function1 onSelected;
    public final Modifier modifier;
    public final boolean isSelected;
    public final BaseVehicleProfile vehicleProfile;

    public VehicleProfileComposable(Modifier modifier, BaseVehicleProfile baseVehicleProfile, boolean selected, Function1 function1, int changed) {
        this.modifier = modifier;
        this.vehicleProfile = baseVehicleProfile;
        this.isSelected = selected;
        this.onSelected = function1;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedObj) {
        ((Integer) changedObj).getClass();
        Modifier modifier = this.modifier;
        BaseVehicleProfile baseVehicleProfile = this.vehicleProfile;
        boolean selected = this.isSelected;
        Function1 function1 = this.onSelected;
        // The low bit is forced on, so a captured 2 becomes 3, and the result goes through
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer composer = (Composer) obj;
        ListItemsKt.SelectVehicleTypeItem(modifier, baseVehicleProfile, selected, function1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
