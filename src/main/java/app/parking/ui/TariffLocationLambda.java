/*
 * Restart callback for detailsTariffsContent. It stores a modifier, a Parking4411TariffLocation
 * and the changed flags, and each invoke passes them back with the Composer given as the first
 * argument.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nl.talririx.parking.domain.model.tariffs.Parking4411TariffLocation;

public final class TariffLocationLambda implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final Parking4411TariffLocation tariffLocation;

    public TariffLocationLambda(Modifier modifier, Parking4411TariffLocation parking4411TariffLocation, int i) {
        this.modifier = modifier;
        this.tariffLocation = parking4411TariffLocation;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only the type of the Integer second argument is checked. The flags always come from the
        // captured value with the low bit set, so changed 2 becomes updateChangedFlags(3).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ParkingDetailsBottomSheetKt.detailsTariffsContent(this.modifier, this.tariffLocation, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
