package galsafen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Inverts the captured expanded value, stores it in state, and then passes it to onChange.
 */
public final class ToggleStateAction implements kotlin.jvm.functions.Function0 {
    public final boolean expanded;
    public final kotlin.jvm.functions.Function1 onChange;
    public final MutableState state;

    public ToggleStateAction(boolean expanded, kotlin.jvm.functions.Function1 onChange, MutableState state) {
        this.expanded = expanded;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        boolean isExpanded = expanded;
        // The value is computed from the field, not from state, so the same instance always writes
        // the same value. With expanded false, every call writes true.
        isExpanded = Boolean.valueOf(!isExpanded);
        // State is set before onChange runs, so the callback already sees the new value.
        state.setValue(isExpanded);
        onChange.invoke(isExpanded);
        return Unit.INSTANCE;
    }
}
