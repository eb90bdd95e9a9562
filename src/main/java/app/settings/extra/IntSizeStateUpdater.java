package app.settings.extra;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

/**
 * Hands each measured IntSize to the helper together with the captured state.
 */
public final class IntSizeStateUpdater implements nc.l_2 {
    public final MutableState state;

    @Override
    public final Object invoke(Object cta) {
        MutableState state = this.state;
        // A non-IntSize argument fails this cast.
        androidx.core.view.c0_2.b((IntSize) cta, state);
        return yb.b0_2.a;
    }

    public IntSizeStateUpdater(MutableState mutableState) {
        this.state = mutableState;
    }
}
