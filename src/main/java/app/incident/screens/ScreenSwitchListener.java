/*
 * Switch handler that passes a fixed screen and the new value to a two-argument callback. Kind 0
 * uses WRONG_WAY_DRIVER, and any other kind uses TRAFFIC_CAMERAS.
 */
package app.incident.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.models.enums.SignalScreens;
import kotlin.Unit;

public final class ScreenSwitchListener implements Function1<Boolean, Unit> {

    public final int kind;

    public final Function2 onScreenToggle;

    public ScreenSwitchListener(int kind, Function2 onScreenToggle) {
        this.kind = kind;
        this.onScreenToggle = onScreenToggle;
    }
    @Override
    public final Unit invoke(Boolean p1) {
        int currentKind = kind;

        // The result is dropped, but the unboxing makes a null argument fail before any callback
        // runs.
        p1.booleanValue();

        switch (currentKind) {
            case 0:
                onScreenToggle.invoke(SignalScreens.WRONG_WAY_DRIVER, p1);
                return Unit.INSTANCE;
            default:
                onScreenToggle.invoke(SignalScreens.TRAFFIC_CAMERAS, p1);
                return Unit.INSTANCE;
        }
    }
}
