/*
 * On each invoke, reports the negation of the primary state to onToggle; only when flipOther is
 * set does it also flip both the primary and the secondary state, otherwise the states stay as
 * they were.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

public final class ToggleStateAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onToggle;
    public final boolean flipOther;
    public final MutableState<Boolean> primaryState;
    public final MutableState<Boolean> secondaryState;

    public ToggleStateAction(kotlin.jvm.functions.Function1 onToggle, boolean flipOther, MutableState<Boolean> primaryState, MutableState<Boolean> secondaryState) {
        this.onToggle = onToggle;
        this.flipOther = flipOther;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke() {
        MutableState<Boolean> state = this.primaryState;
        // With the primary state false, onToggle gets true, and when flipOther is set the primary
        // state becomes true after the callback returns.
        Boolean next = !state.getValue().booleanValue();
        this.onToggle.invoke(next);
        if (this.flipOther) {
            state.setValue(!state.getValue().booleanValue());
            MutableState<Boolean> secondaryMutableState = this.secondaryState;
            secondaryMutableState.setValue(!secondaryMutableState.getValue().booleanValue());
        }
        return kotlin.Unit.INSTANCE;
    }
}
