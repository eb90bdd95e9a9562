/*
 * Clears the held MutableState to null on each invoke, whatever it held; a second call leaves it
 * null.
 */
package app.parking.ui;

import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements kotlin.jvm.functions.Function0 {
    public final MutableState state;

    public ResetStateAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
