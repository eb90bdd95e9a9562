/*
 * Function1 over one MutableState whose action depends on kind: kind 0 stores the incoming size,
 * and any other kind ignores the argument and toggles a Boolean flag.
 */
package autostart;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import app.car.parking.AppFlags;

public final class StateUpdater implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MutableState state;

    public StateUpdater(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                MutableState state = this.state;
                // The value must be an IntSize; anything else fails the cast before the state
                // changes.
                state.setValue((IntSize) value);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                MutableState state = this.state;
                // Flips the stored Boolean first, then copies the new value to
                // AppFlags.enableMatrixSignsInMap. A null state value fails on unboxing.
                state.setValue(!(Boolean) state.getValue());
                AppFlags.enableMatrixSignsInMap = (Boolean) state.getValue();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
