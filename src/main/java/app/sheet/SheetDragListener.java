/*
 * Drag callback for the sheet: on each event it asks the sheet's input filter whether the Hidden
 * value is allowed and, if so, hides the sheet through ProDeviceDirections using the given scope
 * and offset state.
 */
package app.sheet;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetDragListener implements Function1<Offset, Unit> {
    public final ProAccountState state;
    public final State offsetState;
    public final SheetScope scope;

    public SheetDragListener(final ProAccountState state,
                             final SheetScope scope,
                             final State offsetState) {
        this.state = state;
        this.scope = scope;
        this.offsetState = offsetState;
    }

    @Override
    public final Unit invoke(Offset param1) {
        ProAccountState sheetState = this.state;
        // Hide only when the hidden value is accepted
        if (sheetState.resizableState.inputFilter.invoke(PointerSignal.Hidden).booleanValue()) {
            ProDeviceDirections.hideSheet(sheetState, this.scope, this.offsetState);
        }
        return Unit.INSTANCE;
    }
}
