/*
 * Restart block for the SettingsGeneral composable: it keeps the modifier, five actions, the any
 * flag, a BaseVehicleProfile and the changed flags from the first call, and passes them back in
 * with the Composer it receives. Every stored value is final, so each restart passes the same
 * profile object again.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;

public final class VehicleSettingsLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Flags from the first call; every restart starts again from this same value.
     */
    public final int $$changed;
    public final boolean $any;
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function0 $onAction1;
    public final kotlin.jvm.functions.Function0 $onAction2;
    public final kotlin.jvm.functions.Function0 $onAction3;
    public final kotlin.jvm.functions.Function0 $onAction4;
    public final kotlin.jvm.functions.Function0 $onAction5;
    public final BaseVehicleProfile $vehicleProfile;

    public VehicleSettingsLambda(Modifier modifier, kotlin.jvm.functions.Function0 onAction1, kotlin.jvm.functions.Function0 onAction2, kotlin.jvm.functions.Function0 onAction3, kotlin.jvm.functions.Function0 onAction4, kotlin.jvm.functions.Function0 onAction5, boolean any, BaseVehicleProfile vehicleProfile, int changed) {
        this.$modifier = modifier;
        this.$onAction1 = onAction1;
        this.$onAction2 = onAction2;
        this.$onAction3 = onAction3;
        this.$onAction4 = onAction4;
        this.$onAction5 = onAction5;
        this.$any = any;
        this.$vehicleProfile = vehicleProfile;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only the Composer in p1 is used and p2 is ignored; ORing in 1 sets the lowest bit before
        // updateChangedFlags adjusts the flags.
        int i = this.$$changed | 1;
        // Restart the composable with its original arguments.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(i);
        // Actions one to five go first in order, then any and the profile, then the Composer,
        // flags and a fixed 0.
        SettingsContentKt.SettingsGeneral(this.$modifier, this.$onAction1, this.$onAction2, this.$onAction3, this.$onAction4, this.$onAction5, this.$any, this.$vehicleProfile, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
