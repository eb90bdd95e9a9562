/*
 * Restart callback for parkingHistoryDetailsLicensePlate. Each invoke passes the captured
 * Parking4411SessionDetails and the Composer from the first argument, with flags taken from the
 * captured changed value.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nl.talririx.parking.domain.model.Parking4411SessionDetails;

public final class SessionDetailsLambda implements Function2 {
    public final int changed;
    public final Parking4411SessionDetails sessionDetails;

    /**
     * The session details come before the changed flags in this constructor, and the details are
     * passed to the callee unchanged.
     */
    public SessionDetailsLambda(Parking4411SessionDetails parking4411SessionDetails, int i) {
        this.sessionDetails = parking4411SessionDetails;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed. With changed 4, the flags passed are
        // updateChangedFlags(5), because bit 0 is ORed in.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ParkingHistoryBottomSheetContentKt.parkingHistoryDetailsLicensePlate(this.sessionDetails, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
