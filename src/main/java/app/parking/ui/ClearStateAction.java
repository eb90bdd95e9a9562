/*
 * Clears a Compose MutableState to null each time it is invoked, then returns Unit.
 */
package app.parking.ui;

import androidx.compose.runtime.MutableState;

public final class ClearStateAction implements kotlin.jvm.functions.Function0 {
    public final MutableState state;

    public ClearStateAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
