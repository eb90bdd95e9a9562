package app.ui2;

import androidx.compose.runtime.MutableState;

/**
 * Applies a fixed text value when a selection turns on.
 */
public final class TextChangeHandler implements nc.l_2 {
    public final String value;
    public final nc.l_2 onChange;
    public final MutableState<String> state;

    public TextChangeHandler(String value, nc.l_2 onChange, MutableState<String> state) {
        this.value = value;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object invoke(Object selected) {
        // A false value is ignored, so deselecting leaves the state as it was.
        if (((Boolean) selected).booleanValue()) {
            // The state is set before the callback runs, so the callback sees the new value.
            this.state.setValue(this.value);
            nc.l_2 callback = this.onChange;
            if (callback != null) {
                callback.invoke(this.value);
            }
        }
        return yb.b0_2.a;
    }
}
