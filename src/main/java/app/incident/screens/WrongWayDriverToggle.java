/*
 * Adapts a boolean switch callback to a signal-screen change: each call forwards the
 * wrong-way-driver screen and the new value to onSignalScreenChanged and returns Unit.
 */
package app.incident.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.models.enums.SignalScreens;

public final class WrongWayDriverToggle implements Function1<Boolean, Unit> {
    public final Function2 onSignalScreenChanged;

    public WrongWayDriverToggle(Function2 onSignalScreenChanged) {
        this.onSignalScreenChanged = onSignalScreenChanged;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        Boolean enabled = obj;
        // A null argument throws NullPointerException here, before the callback runs.
        enabled.booleanValue();
        SignalScreens screen = SignalScreens.WRONG_WAY_DRIVER;
        onSignalScreenChanged.invoke(screen, enabled);
        return Unit.INSTANCE;
    }
}
