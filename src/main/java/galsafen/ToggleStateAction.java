package galsafen;

import androidx.compose.runtime.MutableState;

import yb.b0_2;

public final class ToggleStateAction implements nc.a_2 {
    public final boolean expanded;
    public final nc.l_2 onChange;
    public final MutableState state;

    public ToggleStateAction(boolean expanded, nc.l_2 onChange, MutableState state) {
        this.expanded = expanded;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        boolean isExpanded = expanded;
        // The new value is the negation of the captured expanded, not of state's current value.
        // Repeated calls on one instance therefore write the same value.
        isExpanded = Boolean.valueOf(!isExpanded);
        // The state is updated before onChange runs, so the callback sees the new state.
        state.setValue(isExpanded);
        onChange.invoke(isExpanded);
        return b0_2.a;
    }
}
