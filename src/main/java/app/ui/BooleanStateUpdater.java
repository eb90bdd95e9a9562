/*
 * Handles a new Boolean by first storing it in the Compose state and then forwarding it to the
 * callback, so the state already holds the value when the callback runs.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanStateUpdater implements Function1 {
    public final Function1 callback;
    public final MutableState state;

    public BooleanStateUpdater(MutableState mutableState, Function1 function1) {
        this.callback = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        // Unboxing makes a null argument throw NullPointerException before either the state or the
        // callback is touched.
        value.booleanValue();
        this.state.setValue(value);
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
