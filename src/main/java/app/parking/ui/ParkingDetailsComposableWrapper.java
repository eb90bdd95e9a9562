/*
 * Restart block for SearchContent: when Compose must rerun the scope, it calls invoke with a
 * composer, and SearchContent is called again with the modifier, both actions, the enabled flag
 * and the search state captured from the first call.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParkingDetailsComposableWrapper implements Function2 {
    public final Modifier modifier;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final boolean enabled;
    public final ParkingBottomSheetViewModel.ActiveState.Search searchState;
    public final int changed;

    public ParkingDetailsComposableWrapper(Modifier modifier, Function0 function0, Function0 function02, boolean z, ParkingBottomSheetViewModel.ActiveState.Search search, int i) {
        this.modifier = modifier;
        this.firstAction = function0;
        this.secondAction = function02;
        this.enabled = z;
        this.searchState = search;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the low bit of the changed mask, which makes Compose run the call
        // instead of skipping it; for example, a stored 0 becomes 1 before updateChangedFlags
        // adjusts it for reuse.
        ParkingBottomSheetContentKt.SearchContent(this.modifier, this.firstAction, this.secondAction, this.enabled, this.searchState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
