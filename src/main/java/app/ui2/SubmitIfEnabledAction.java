/*
 * On invoke, when enabled, writes text into textState and then calls onSubmit with the value of
 * validState and the text state's value; when disabled it does nothing and returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

public final class SubmitIfEnabledAction implements kotlin.jvm.functions.Function0 {
    public final boolean enabled;
    public final String text;
    public final kotlin.jvm.functions.Function2 onSubmit;
    public final MutableState textState;
    public final MutableState validState;

    public SubmitIfEnabledAction(boolean enabled, String text, kotlin.jvm.functions.Function2 onSubmit, MutableState textState, MutableState validState) {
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
            textState.setValue(text);
            // validState must hold a Boolean and textState a String, or the casts throw
            // ClassCastException.
            onSubmit.invoke((Boolean) validState.getValue(), (String) textState.getValue());
        }
        return kotlin.Unit.INSTANCE;
    }
}
