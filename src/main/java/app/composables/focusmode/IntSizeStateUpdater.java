/*
 * Callback that stores each reported IntSize into the captured MutableState, so composables
 * reading that state recompose with the new size.
 */
package app.composables.focusmode;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntSizeStateUpdater implements Function1 {
    public final int variant;
    public final MutableState $anchor$delegate;

    public IntSizeStateUpdater(MutableState mutableState, int variant) {
        this.variant = variant;
        this.$anchor$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        MutableState state = this.$anchor$delegate;
        // The argument must be an IntSize or the cast throws; variant does not change what is
        // stored.
        state.setValue((IntSize) obj);
        // Every variant shares the same size update
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
