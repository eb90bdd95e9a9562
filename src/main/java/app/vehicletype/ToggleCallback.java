package app.vehicletype;

import functions2.l_2;

import yb.b0_2;

public final class ToggleCallback implements l_2 {
    public final l_2 callback;
    public final boolean value;

    public ToggleCallback(l_2 callback, boolean value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object checked) {
        ((Boolean) checked).booleanValue();
        l_2 callback = this.callback;
        // With a null callback the toggle does nothing.
        if (callback != null) {
            // Reports the inverted current selection rather than the passed value.
            callback.invoke(!this.value);
        }

        return b0_2.a;
    }
}
