package ui.listitem;

import androidx.compose.runtime.MutableState;

/**
 * When first and second are both true, flips state and reports it; otherwise only the fallback
 * runs, if given.
 */
public final class ToggleStateAction implements nc.a_2 {
    public final boolean first;
    public final boolean second;
    public final nc.l_2 callback;
    public final nc.a_2 fallback;
    public final MutableState state;

    public ToggleStateAction(boolean z, boolean z2, nc.l_2 function1, nc.a_2 function0, MutableState mutableState) {
        this.first = z;
        this.second = z2;
        this.callback = function1;
        this.fallback = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        if (this.first && this.second) {
            // State is written before the callback reads it back, so the callback gets the new
            // value; state must hold a non-null Boolean.
            this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
            nc.l_2 function1 = this.callback;
            if (function1 != null) {
                function1.invoke((Boolean) this.state.getValue());
            }
        } else {
            nc.a_2 function0 = this.fallback;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return yb.b0_2.a;
    }
}
