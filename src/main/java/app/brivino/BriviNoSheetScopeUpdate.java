/*
 * Holds the arguments of one BriviNoSheet call so the composer can call it again with the same
 * values, adjusting the saved change flags on each rerun.
 */
package app.brivino;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Restarts {@link BriviNoSheetKt#BriviNoSheet} on recomposition.
 */
public final class BriviNoSheetScopeUpdate implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final BriviNoViewModel viewType;
    public final long selectBordersTextHorizontalPadding;
    /**
     * The caller's original change flags, not the adjusted ones used inside BriviNoSheet.
     */
    public final int $$changed;

    public BriviNoSheetScopeUpdate(Modifier modifier, BriviNoViewModel briviNoViewModel, long j, int i) {
        this.modifier = modifier;
        this.viewType = briviNoViewModel;
        this.selectBordersTextHorizontalPadding = j;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Setting bit 0 forces the rerun: BriviNoSheet passes dirty & 1 to shouldExecute,
        // so the body runs instead of being skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Returns Unit because the restart callback produces no value; the composer comes from the
        // first argument and the second is ignored.
        BriviNoSheetKt.BriviNoSheet(this.modifier, this.viewType, this.selectBordersTextHorizontalPadding, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
