/*
 * Selection callback for the checkable row: it ignores the checked value it receives and passes
 * !value to the wrapped callback, so a row built with value true reports false.
 */
package app.vehicletype;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ToggleCallback implements Function1 {
    public final Function1 callback;
    public final boolean value;

    public ToggleCallback(Function1 callback, boolean value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object checked) {
        ((Boolean) checked).booleanValue();
        Function1 callback = this.callback;
        // A null callback makes the toggle do nothing.
        if (callback != null) {
            // Reports the inverted current selection rather than the passed value.
            callback.invoke(!this.value);
        }

        return Unit.INSTANCE;
    }
}
