/*
 * Replays a ParkingDetailsRoute call with the exact arguments it captured, so a composition can
 * run that call again given only a composer. The constructor stores the twelve screen arguments
 * plus two flag words. invoke passes the arguments back unchanged and adjusts only the flags. The
 * changedArg that invoke receives is not used; the stored flags are used instead.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.parking.domain.model.LicensePlate;
import nl.talririx.parking.domain.model.Parking4411Location;
import nl.talririx.parking.domain.model.tariffs.Parking4411TariffLocation;
import nl.talririx.parking.domain.navigation.ParkingDestinations;

public final class ParkingDetailsScreenWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * Change bits from the first call, one bit group per parameter, as Compose encodes them.
     */
    public final int $$changed;
    /**
     * Default mask from the first call; bit i set means parameter i took its default value.
     */
    public final int $$default;
    public final ParkingDetailsViewModel.DetailsState $detailsState;
    public final ParkingDestinations.Details $details;
    public final boolean $enabled;
    public final Parking4411Location $location;
    public final kotlin.jvm.functions.Function0 $onAction;
    public final kotlin.jvm.functions.Function0 $onClose;
    public final kotlin.jvm.functions.Function0 $onEdit;
    public final kotlin.jvm.functions.Function0 $onPay;
    public final kotlin.jvm.functions.Function0 $onRemove;
    public final Parking4411TariffLocation $tariffLocation;
    public final Modifier $modifier;
    public final LicensePlate $plate;

    public ParkingDetailsScreenWrapper(Modifier modifier, ParkingDetailsViewModel.DetailsState detailsState, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 onPay, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onRemove, kotlin.jvm.functions.Function0 onClose, ParkingDestinations.Details details, Parking4411Location location, Parking4411TariffLocation tariffLocation, LicensePlate plate, boolean enabled, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$detailsState = detailsState;
        this.$onAction = onAction;
        this.$onPay = onPay;
        this.$onEdit = onEdit;
        this.$onRemove = onRemove;
        this.$onClose = onClose;
        this.$details = details;
        this.$location = location;
        this.$tariffLocation = tariffLocation;
        this.$plate = plate;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Or-ing 1 into the change bits sets the force bit, so this call recomposes instead of
        // being skipped; updateChangedFlags then adjusts both words before they are reused.
        ParkingDetailsScreenKt.ParkingDetailsRoute(this.$modifier, this.$detailsState, this.$onAction, this.$onPay, this.$onEdit, this.$onRemove, this.$onClose, this.$details, this.$location, this.$tariffLocation, this.$plate, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$default));
        return kotlin.Unit.INSTANCE;
    }
}
