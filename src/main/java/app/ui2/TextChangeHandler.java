/*
 * Reacts to a Boolean selection event: when it is true, the fixed string is written into the
 * shared text state and then sent to the optional callback; false leaves both untouched.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

public final class TextChangeHandler implements kotlin.jvm.functions.Function1 {
    public final String value;
    public final kotlin.jvm.functions.Function1 onChange;
    public final MutableState<String> state;

    public TextChangeHandler(String value, kotlin.jvm.functions.Function1 onChange, MutableState<String> state) {
        this.value = value;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object invoke(Object selected) {
        // A null argument throws NullPointerException here on unboxing.
        if (((Boolean) selected).booleanValue()) {
            this.state.setValue(this.value);
            kotlin.jvm.functions.Function1 callback = this.onChange;
            if (callback != null) {
                callback.invoke(this.value);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
