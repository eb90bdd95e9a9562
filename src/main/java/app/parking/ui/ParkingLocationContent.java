/*
 * Recomposition callback for detailsContent. It stores every argument of one call together with
 * that call's changed flags. When the composer invokes it, it repeats the call with the same
 * values. Because the arguments are fields fixed at construction, a rerun through this object uses
 * what was passed originally, not fresh values.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import nl.talririx.parking.domain.model.LicensePlate;
import nl.talririx.parking.domain.model.Parking4411Location;
import nl.talririx.parking.domain.model.tariffs.Parking4411TariffLocation;

public final class ParkingLocationContent implements Function2 {
    public final ParkingDetailsViewModel.DetailsState $itemState;
    public final boolean $enabled;
    public final LicensePlate $licensePlate;
    public final Parking4411Location $location;
    public final Modifier $modifier;
    public final Function0 $onClickFirst;
    public final Function0 $onClickFourth;
    public final Function0 $onClickSecond;
    public final Function0 $onClickThird;
    public final Parking4411TariffLocation $tariffLocation;
    /**
     * These are the flags given to the original call, kept so the rerun starts from them rather
     * than recomputing them.
     */
    public final int $$changed;

    public ParkingLocationContent(Modifier $modifier, ParkingDetailsViewModel.DetailsState $itemState, Function0 $onClickFirst,
            Function0 $onClickSecond, Function0 $onClickThird, Function0 $onClickFourth, Parking4411Location $location,
            Parking4411TariffLocation $tariffLocation, LicensePlate $licensePlate, boolean $enabled, int $$changed) {
        this.$modifier = $modifier;
        this.$itemState = $itemState;
        this.$onClickFirst = $onClickFirst;
        this.$onClickSecond = $onClickSecond;
        this.$onClickThird = $onClickThird;
        this.$onClickFourth = $onClickFourth;
        this.$location = $location;
        this.$tariffLocation = $tariffLocation;
        this.$licensePlate = $licensePlate;
        this.$enabled = $enabled;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // The int supplied by the composer is unboxed and ignored. Only the stored flags, with
        // their low bit set and then passed through updateChangedFlags, reach detailsContent.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ParkingDetailsBottomSheetKt.detailsContent($modifier, $itemState, $onClickFirst, $onClickSecond, $onClickThird, $onClickFourth, $location, $tariffLocation, $licensePlate, $enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
