package app.incident.screens;

import functions2.l_2;
import functions2.p;
import nl.talririx.models.enums.SignalScreens;
import yb.b0_2;

public final class ScreenSwitchListener implements l_2 {

    public final int kind;

    public final p onScreenToggle;

    public ScreenSwitchListener(int kind, p onScreenToggle) {
        this.kind = kind;
        this.onScreenToggle = onScreenToggle;
    }
    @Override
    public final Object invoke(Object p1) {
        int currentKind = kind;

        ((Boolean) p1).booleanValue();

        // Kind 0 selects WRONG_WAY_DRIVER, and every other kind selects TRAFFIC_CAMERAS.
        switch (currentKind) {
            case 0:
                onScreenToggle.invoke(SignalScreens.WRONG_WAY_DRIVER, p1);
                return b0_2.a;
            default:
                onScreenToggle.invoke(SignalScreens.TRAFFIC_CAMERAS, p1);
                return b0_2.a;
        }
    }
}
