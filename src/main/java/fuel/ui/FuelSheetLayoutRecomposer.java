/*
 * Replays fuelStationBottomSheet from FuelStationsBottomSheetKt when its recompose scope restarts.
 * The constructor captures every argument of the first call: the modifier, three callbacks for
 * selecting, dismissing and navigating, the fuel type, the current station, the station list, the
 * expanded and loading flags, the resizable sheet state and the changed flags. invoke forwards
 * them in that same order with the Composer.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.sheet.ResizableState;
import fuel.model.FuelStation;
import fuel.enums.FuelType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class FuelSheetLayoutRecomposer implements Function2 {
    public final Modifier modifier;
    public final Function1 onSelect;
    public final Function1 onDismissRequest;
    public final Function1 onNavigate;
    public final FuelType fuelType;
    public final FuelStation station;
    public final List list;
    public final boolean expanded;
    public final boolean loading;
    public final ResizableState sheetState;
    public final int $$changed;

    /**
     * Constructor order must match the call below. The three Function1 callbacks share one type,
     * so swapping them would still compile but misroute events.
     */
    public FuelSheetLayoutRecomposer(Modifier modifier, Function1 function1, Function1 function12, Function1 function13, FuelType fuelType, FuelStation fuelStation, List list, boolean z, boolean z2, ResizableState resizableState, int i) {
        this.modifier = modifier;
        this.onSelect = function1;
        this.onDismissRequest = function12;
        this.onNavigate = function13;
        this.fuelType = fuelType;
        this.station = fuelStation;
        this.list = list;
        this.expanded = z;
        this.loading = z2;
        this.sheetState = resizableState;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // There is no default mask here. Only $$changed is forwarded, with bit 0 set, so 0 becomes
        // 1.
        FuelStationsBottomSheetKt.fuelStationBottomSheet(this.modifier, this.onSelect, this.onDismissRequest, this.onNavigate, this.fuelType, this.station, this.list, this.expanded, this.loading, this.sheetState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
