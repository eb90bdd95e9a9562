/*
 * No-argument action chosen by kind: 0 passes WRONG_WAY_DRIVER to a one-argument callback, 1 sets
 * a MutableState to true, and any other kind sets a MutableFloatState to 1.0.
 */
package app.incident.screens;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import nl.talririx.models.enums.SignalScreens;
import kotlin.Unit;

public final class ScreenStateAction implements Function0<Unit> {

    public final int kind;

    /**
     * Its type must match kind, because each branch casts it without checking.
     */
    public final Object target;

    public ScreenStateAction(Object impl, int kind2) {
        this.kind = kind2;
        this.target = impl;
    }

    @Override
    public final Unit invoke() {

        int kind2 = this.kind;

        Object target2 = this.target;

        switch (kind2) {
            case 0:

                ((Function1) target2).invoke(SignalScreens.WRONG_WAY_DRIVER);

                return Unit.INSTANCE;

            case 1:

                ((MutableState) target2).setValue(Boolean.TRUE);

                return Unit.INSTANCE;

            default:

                ((MutableFloatState) target2).setFloatValue(1.0F);

                return Unit.INSTANCE;
        }
    }
}
