/*
 * Function1 that takes an IntSize and passes it, with the held MutableState, to
 * androidx.core.view.c0_2.b, then returns Unit whatever the kind is.
 */
package app.incident.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

public final class IntSizeUpdater implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MutableState sizeState;

    public IntSizeUpdater(MutableState mutableState, int i) {
        this.kind = i;
        this.sizeState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // This call runs before the switch, so both kinds do the same work. A non-IntSize argument
        // fails on the cast.
        androidx.core.view.c0_2.b((IntSize) obj, this.sizeState);
        switch (i) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
