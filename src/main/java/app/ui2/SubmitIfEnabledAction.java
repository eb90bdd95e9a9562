package app.ui2;

import androidx.compose.runtime.MutableState;

public final class SubmitIfEnabledAction implements nc.a_2 {
    public final boolean enabled;
    public final String text;
    public final nc.p onSubmit;
    public final MutableState textState;
    public final MutableState validState;

    public SubmitIfEnabledAction(boolean enabled, String text, nc.p onSubmit, MutableState textState, MutableState validState) {
        super();
        this.enabled = enabled;
        this.text = text;
        this.onSubmit = onSubmit;
        this.textState = textState;
        this.validState = validState;
    }

    @Override
    public final Object invoke() {
        if (enabled) {
            // The text is stored before it is read back, so onSubmit receives this text. When
            // disabled, neither state is touched.
            textState.setValue(text);
            // validState must hold a Boolean or this cast throws.
            onSubmit.invoke((Boolean) validState.getValue(), (String) textState.getValue());
        }
        return yb.b0_2.a;
    }
}
