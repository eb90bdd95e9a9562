/*
 * Restart callback for TripHistoryDeviceTypeBottomSheet. It keeps the dismiss callback, selected
 * device, selection callback, sheet state and flags of one call. Invoking it with a Composer
 * composes the sheet again with those same values.
 */
package app.talvera.settings;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nl.talririx.features.talvera.model.TripHistoryDeviceType;

public final class TripHistoryDeviceSheetContent implements Function2 {
    public final Function0 $onDismiss;
    public final TripHistoryDeviceType $selectedDevice;
    public final Function1 $onSelected;
    public final SheetState $sheetState;
    public final int $$changed;

    public TripHistoryDeviceSheetContent(Function0 function0, TripHistoryDeviceType tripHistoryDeviceType, Function1 function1, SheetState sheetState, int i) {
        this.$onDismiss = function0;
        this.$selectedDevice = tripHistoryDeviceType;
        this.$onSelected = function1;
        this.$sheetState = sheetState;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the saved flags before the update. The Integer argument is unboxed
        // and otherwise ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TripHistoryDeviceTypeBottomSheetKt.TripHistoryDeviceTypeBottomSheet(this.$onDismiss, this.$selectedDevice, this.$onSelected, this.$sheetState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
