/*
 * Receives a new layout size and passes it, together with the stored MutableState, to c0_2.b. The
 * argument must be an IntSize, and the result is always Unit.
 */
package settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;
import androidx.core.view.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnSizeChangedAction implements Function1 {
    public final MutableState sizeState;

    public OnSizeChangedAction(MutableState sizeState) {
        this.sizeState = sizeState;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object object) {
        MutableState sizeState = this.sizeState;
        c0_2.b((IntSize) object, sizeState);
        return Unit.INSTANCE;
    }
}
