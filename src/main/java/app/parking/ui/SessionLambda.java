/*
 * Restart callback for two composables, chosen by id, with one untyped captured value. Id 0 treats
 * the value as a Parking4411Session for parkingHistoryDetailsTimeInfo. Any other id treats it as a
 * Function0 for achievementsMenuItem.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.menu3.MenuItemsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.parking.domain.model.Parking4411Session;

public final class SessionLambda implements Function2 {
    public final int id;
    public final Object value;
    public final int changed;

    /**
     * The arguments are value, changed, then id. A value that does not fit the chosen branch fails
     * with ClassCastException when invoked, not at construction.
     */
    public SessionLambda(Object obj, int i, int i2) {
        this.id = i2;
        this.value = obj;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                ((Integer) obj2).intValue();
                // Both branches set bit 0 of changed before updateChangedFlags, so changed 0
                // becomes updateChangedFlags(1).
                ParkingHistoryBottomSheetContentKt.parkingHistoryDetailsTimeInfo((Parking4411Session) this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                MenuItemsKt.achievementsMenuItem((Function0) this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
