/*
 * One-argument callback with two bodies chosen by kind. Kind 0 passes captured Function3 content
 * and a flow overflow state to ContextualFlowRowOverflow.Companion.b. Other kinds store an
 * incoming IntSize into a captured MutableState.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class f0_2 implements Function1 {
    // Selects which lambda body runs.
    public final int a;
    public final Object b;

    public f0_2(Object captured, int kind) {
        this.a = kind;
        this.b = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                FlowLayoutOverflowState layoutOverflowState = (FlowLayoutOverflowState) obj;
                return ((ContextualFlowRowOverflow.Companion) null).b((Function3) this.b, layoutOverflowState);
            // Writing to the MutableState invalidates whatever reads that state, so those readers
            // see the new size.
            default:
                ((MutableState) this.b).setValue((IntSize) obj);
                return Unit.INSTANCE;
        }
    }
}
