/*
 * Restart callback shared by two composables and chosen by id. Id 0 calls additionalContentItem
 * again, and any other id calls MenuItemBase.defaultNewLabel; both get the captured modifier and
 * the changed flags with bit 0 set.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.menu3.MenuItemBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int id;
    public final Modifier modifier;
    public final int changed;

    /**
     * The constructor takes changed before id, so new ComposeLambda(m, 5, 0) stores changed 5 and
     * selects additionalContentItem; swapping the two ints would pick the other composable.
     */
    public ComposeLambda(Modifier modifier, int i, int i2) {
        this.id = i2;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.id) {
            case 0:
                ((Integer) obj2).getClass();
                ParkingDetailsBottomSheetKt.additionalContentItem(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                MenuItemBase.defaultNewLabel(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
