package app.incident.screens;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import functions2.a_2;
import functions2.l_2;
import nl.talririx.models.enums.SignalScreens;
import yb.b0_2;

public final class ScreenStateAction implements a_2 {

    public final int kind;

    public final Object target;

    public ScreenStateAction(Object impl, int kind2) {
        this.kind = kind2;
        this.target = impl;
    }

    @Override
    public final Object invoke() {

        int kind2 = this.kind;

        Object target2 = this.target;

        // Kind 0 reports WRONG_WAY_DRIVER to an l_2, 1 sets a MutableState to true, and anything
        // else sets a MutableFloatState to 1.0. The target must match the kind or the cast throws.
        switch (kind2) {
            case 0:

                ((l_2) target2).invoke(SignalScreens.WRONG_WAY_DRIVER);

                return b0_2.a;

            case 1:

                ((MutableState) target2).setValue(Boolean.TRUE);

                return b0_2.a;

            default:

                ((MutableFloatState) target2).setFloatValue(1.0F);

                return b0_2.a;
        }
    }
}
