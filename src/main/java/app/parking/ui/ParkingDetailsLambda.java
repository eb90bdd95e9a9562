/*
 * Restart callback for parkingDetailsBottomSheet. It stores the twelve composable arguments plus
 * two changed words and a defaults value. Each invoke passes them all back with the Composer from
 * its first argument.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import details.DetailsState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.parking.domain.model.LicensePlate;
import nl.talririx.parking.domain.model.Parking4411Location;
import nl.talririx.parking.domain.model.tariffs.Parking4411TariffLocation;
import bottomsheet.SheetStateHolder;

public final class ParkingDetailsLambda implements Function2 {
    public final Modifier modifier;
    public final DetailsState detailsState;
    public final Function0 onDismiss;
    public final Function0 onTariffAction;
    public final Function0 onDeleteAction;
    public final Function0 onStartAction;
    public final Function0 onClick;
    public final SheetStateHolder sheetStateHolder;
    public final Parking4411Location location;
    public final Parking4411TariffLocation tariffLocation;
    public final LicensePlate licensePlate;
    public final boolean enabled;
    /**
     * The callee takes two changed words; changed is passed first and changed1 second.
     */
    public final int changed;
    public final int changed1;
    /**
     * defaults is forwarded unchanged and is not run through updateChangedFlags.
     */
    public final int defaults;

    /**
     * Five of the parameters are Function0, so swapping two of them would still compile but would
     * connect the wrong callbacks. The order here must follow the callee's.
     */
    public ParkingDetailsLambda(Modifier modifier, DetailsState detailsState, Function0 function0, Function0 function02, Function0 function03,
                                Function0 function04, Function0 function05, SheetStateHolder sheetStateHolder, Parking4411Location location,
                                Parking4411TariffLocation tariffLocation, LicensePlate licensePlate, boolean z, int i, int i2, int i3) {
        this.modifier = modifier;
        this.detailsState = detailsState;
        this.onDismiss = function0;
        this.onTariffAction = function02;
        this.onDeleteAction = function03;
        this.onStartAction = function04;
        this.onClick = function05;
        this.sheetStateHolder = sheetStateHolder;
        this.location = location;
        this.tariffLocation = tariffLocation;
        this.licensePlate = licensePlate;
        this.enabled = z;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).getClass();
        // Only the first word gets the low bit set; changed1 is updated as it is. For changed 0
        // and changed1 0, the callee receives updateChangedFlags(1) and updateChangedFlags(0).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The Integer argument is only type-checked; p0 must be the Composer, or the cast fails.
        ParkingDetailsBottomSheetKt.parkingDetailsBottomSheet(this.modifier, this.detailsState, this.onDismiss, this.onTariffAction, this.onDeleteAction, this.onStartAction, this.onClick, this.sheetStateHolder, this.location, this.tariffLocation, this.licensePlate, this.enabled, (Composer) p0, updateChangedFlags, updateChangedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
