/*
 * Restart callback for sessionStartConfirmationDialog. It passes back the modifier, three
 * callbacks, the location and the tariff location captured at construction, together with the
 * Composer.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.parking.domain.model.Parking4411Location;
import nl.talririx.parking.domain.model.tariffs.Parking4411TariffLocation;

public final class ParkingLocationLambda implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final Function0 onTariffAction;
    public final Function0 onDeleteAction;
    public final Parking4411Location location;
    public final Parking4411TariffLocation tariffLocation;
    public final int defaults;

    /**
     * The three Function0 parameters share a type, so their order here must match the callee's.
     * The callee, not these field names, decides what each one does.
     */
    public ParkingLocationLambda(Modifier modifier, Function0 onDismiss, Function0 onTariffAction, Function0 onDeleteAction, Parking4411Location parking4411Location, Parking4411TariffLocation parking4411TariffLocation, int i, int i2) {
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.onTariffAction = onTariffAction;
        this.onDeleteAction = onDeleteAction;
        this.location = parking4411Location;
        this.tariffLocation = parking4411TariffLocation;
        this.changed = i;
        // defaults reaches the callee untouched. In invoke, changed gets bit 0 set and goes
        // through updateChangedFlags.
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The location is copied into a local only for the call; it holds the same field value.
        Parking4411Location parking4411Location = this.location;
        ParkingDetailsBottomSheetKt.sessionStartConfirmationDialog(this.modifier, this.onDismiss, this.onTariffAction, this.onDeleteAction, parking4411Location, this.tariffLocation, (Composer) obj, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
