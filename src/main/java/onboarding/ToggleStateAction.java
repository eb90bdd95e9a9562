/*
 * Function1 that ignores its argument and updates a Boolean MutableState according to kind: 0 sets
 * it to true, and any other kind negates it and copies the result into
 * AppFlags.enableMatrixSignsLarge.
 */
package onboarding;

import androidx.compose.runtime.MutableState;

import app.car.parking.AppFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleStateAction implements Function1 {
    public final int kind;
    public final MutableState state;

    public ToggleStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                Boolean successVal = Boolean.TRUE;
                this.state.setValue(successVal);
                return Unit.INSTANCE;
            default:
                // Flips the state and mirrors it into the global flag
                MutableState toggled = this.state;
                boolean current = (Boolean) toggled.getValue();
                Boolean nextVal = !current;
                toggled.setValue(nextVal);
                // Read back after writing, so the flag gets the new value; e.g. false flips to
                // true and the flag becomes true.
                AppFlags.enableMatrixSignsLarge = (Boolean) toggled.getValue();
                return Unit.INSTANCE;
        }
    }
}
