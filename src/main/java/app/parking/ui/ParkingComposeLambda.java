/*
 * Restart callback for two composables, chosen by id. It holds two untyped values whose meaning
 * depends on the branch. Id 0 calls parkingHistoryDetailsHeader with a Modifier and a
 * Parking4411Session. Any other id calls historyMenuItem with a Function0 and a MenuItemState.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.menu.MenuItemState;
import app.menu3.MenuItemsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.parking.domain.model.Parking4411Session;

public final class ParkingComposeLambda implements Function2 {
    public final int id;
    public final Object firstValue;
    public final Object secondValue;
    public final int changed;

    /**
     * The arguments are changed, then id, then the two values. The values must match the branch
     * chosen by the id, or the casts in invoke throw ClassCastException.
     */
    public ParkingComposeLambda(int i, int i2, Object obj, Object obj2) {
        this.id = i2;
        this.firstValue = obj;
        this.secondValue = obj2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.id) {
            case 0:
                ((Integer) obj2).getClass();
                ParkingHistoryBottomSheetContentKt.parkingHistoryDetailsHeader((Modifier) this.firstValue, (Parking4411Session) this.secondValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // historyMenuItem takes the flags first and the menu state last, unlike the header
                // call above.
                MenuItemsKt.historyMenuItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, (Function0) this.firstValue, (MenuItemState) this.secondValue);
                return Unit.INSTANCE;
        }
    }
}
