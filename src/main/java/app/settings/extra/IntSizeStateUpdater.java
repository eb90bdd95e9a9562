/*
 * Writes each IntSize it receives into the held MutableState, so readers of that state see the
 * latest size.
 */
package app.settings.extra;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

public final class IntSizeStateUpdater implements kotlin.jvm.functions.Function1 {
    public final MutableState state;

    @Override
    public final Object invoke(Object cta) {
        MutableState state = this.state;
        // The argument must be an IntSize, or the cast throws.
        state.setValue((IntSize) cta);
        return kotlin.Unit.INSTANCE;
    }

    public IntSizeStateUpdater(MutableState mutableState) {
        this.state = mutableState;
    }
}
