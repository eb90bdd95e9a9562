/*
 * Replays a parkingHistoryBottomSheetDetailsContent call with the captured modifier and session
 * each time it is invoked with a Composer and an Integer.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import nl.talririx.parking.domain.model.Parking4411Session;

public final class ParkingSessionContent implements Function2 {
    public final Modifier modifier;
    public final Parking4411Session session;
    public final int changedFlags;

    public ParkingSessionContent(Modifier modifier, Parking4411Session session, int changedFlags) {
        this.modifier = modifier;
        this.session = session;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is set on the captured flags first, so 4 becomes 5, and the result is then
        // adjusted by updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ParkingHistoryBottomSheetContentKt.parkingHistoryBottomSheetDetailsContent(this.modifier, this.session, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
