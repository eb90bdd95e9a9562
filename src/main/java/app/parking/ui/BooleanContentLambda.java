/*
 * Compose restart callback that calls parkingHistoryBottomSheetContentEmptyState again with the
 * boolean captured at construction. It takes a Composer and an Integer as its two arguments.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContentLambda implements Function2 {
    public final int changed;
    public final boolean value;

    public BooleanContentLambda(boolean z, int i) {
        this.value = z;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer argument is only type-checked. The flags come from the captured changed
        // value with bit 0 ORed in before updateChangedFlags, so changed 0 becomes
        // updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ParkingHistoryBottomSheetContentKt.parkingHistoryBottomSheetContentEmptyState(this.value, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
