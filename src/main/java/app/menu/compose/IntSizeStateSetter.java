/*
 * Size callback that casts its argument to IntSize and hands it, with the captured MutableState,
 * to c0_2.b, then returns Unit. A non-IntSize argument throws ClassCastException.
 */
package app.menu.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

public final class IntSizeStateSetter implements kotlin.jvm.functions.Function1 {
    public final MutableState sizeState;

    public IntSizeStateSetter(MutableState sizeState) {
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object size) {
        androidx.core.view.c0_2.b((IntSize) size, this.sizeState);
        return kotlin.Unit.INSTANCE;
    }
}
