/*
 * Passes each IntSize it receives, along with the MutableState captured at construction, to
 * androidx.core.view.c0_2.b and returns Unit. The state object is shared with the code that
 * created this callback.
 */
package settings.warnings;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntSizeStateUpdater implements Function1 {
    public final MutableState state;

    public IntSizeStateUpdater(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object size) {
        MutableState st = state;
        androidx.core.view.c0_2.b((IntSize) size, st);
        return Unit.INSTANCE;
    }
}
