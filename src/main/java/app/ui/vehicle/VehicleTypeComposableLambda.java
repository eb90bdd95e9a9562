/*
 * Replays a chooseVehicleType call with arguments captured at construction. invoke takes a
 * Composer and an Integer, recomputes the change flags from the stored changed value, and passes
 * the stored modifier, vehicle type and content callback on to
 * ChooseVehicleTypeKt.chooseVehicleType. It then returns Unit.
 */
package app.ui.vehicle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.model.vehicle.VehicleType;

public final class VehicleTypeComposableLambda implements Function2 {

    public final Modifier modifier;
    public final VehicleType vehicleType;
    public final Function1 content;
    public final int changed;

    public VehicleTypeComposableLambda(Modifier modifier, VehicleType vehicleType, Function1 content, int changed) {

        this.modifier = modifier;
        this.vehicleType = vehicleType;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {

        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();

        // Bit 0 is set before updateChangedFlags runs. For example, a stored changed of 0 is
        // passed in as 1, and 4 as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);

        ChooseVehicleTypeKt.chooseVehicleType(modifier, vehicleType, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
