/*
 * Size callback that hands each reported IntSize, together with the held state, to c0_2.b and then
 * returns Unit.
 */
package settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeCaptureLambda implements Function1 {
    public final MutableState $sizeState;

    public SizeCaptureLambda(MutableState sizeState) {
        this.$sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be an IntSize, or the cast fails.
        androidx.core.view.c0_2.b((IntSize) p1, this.$sizeState);
        return Unit.INSTANCE;
    }
}
