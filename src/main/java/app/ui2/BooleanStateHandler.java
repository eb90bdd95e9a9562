/*
 * Writes one incoming Boolean into two mutable Compose states and then passes it to the change
 * callback, so both states are already set when the callback runs.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

public final class BooleanStateHandler implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 onChange;
    public final MutableState<Boolean> stateA;
    public final MutableState<Boolean> stateB;

    public BooleanStateHandler(MutableState<Boolean> stateA, MutableState<Boolean> stateB, kotlin.jvm.functions.Function1 onChange) {
        this.onChange = onChange;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(Object value) {
        // A null or non-Boolean argument throws here, before either state changes.
        boolean next = ((Boolean) value).booleanValue();
        this.stateA.setValue(Boolean.valueOf(next));
        this.stateB.setValue(Boolean.valueOf(next));
        this.onChange.invoke(Boolean.valueOf(next));
        return kotlin.Unit.INSTANCE;
    }
}
