/*
 * Captures the arguments of one MainBottomSheetHeader call and, when invoked with a Composer,
 * calls that composable again with the same values. The second invoke argument is unboxed and
 * otherwise unused.
 */
package app.rendavo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.fuel2.GpsConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipComposeLambda implements Function2 {
    public final int $$changed;
    public final Function0 $focused;
    public final boolean $height;
    public final boolean $readonly;
    public final boolean $scrollable;
    public final Modifier $selected;
    public final GpsConnection $visible;

    /**
     * Each parameter goes to one field in the same order that invoke later passes them on, so the
     * order, not the field names, decides which header parameter each value fills.
     */
    public ChipComposeLambda(Modifier modifier, boolean z, boolean z2, boolean z3, GpsConnection bottomSheetState2, Function0 function0, int i) {
        this.$selected = modifier;
        this.$height = z;
        this.$readonly = z2;
        this.$scrollable = z3;
        this.$visible = bottomSheetState2;
        this.$focused = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.$selected;
        boolean z = this.$height;
        boolean z2 = this.$readonly;
        boolean z3 = this.$scrollable;
        GpsConnection bottomSheetState2 = this.$visible;
        Function0 function0 = this.$focused;
        // Sets bit 0 of the stored changed flags before updateChangedFlags adjusts them for the
        // repeated call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MainBottomSheetHeader.MainBottomSheetHeader(modifier, z, z2, z3, bottomSheetState2, function0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
