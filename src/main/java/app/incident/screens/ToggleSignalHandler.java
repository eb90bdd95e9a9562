package app.incident.screens;

import nl.talririx.models.enums.SignalScreens;

public final class ToggleSignalHandler implements nc.l_2 {
    public final nc.p onToggle;
    public final nc.l_2 onScreenChanged;
    public final SignalScreens screen;

    public ToggleSignalHandler(nc.p function2, SignalScreens signalScreens, nc.l_2 function1) {
        this.onToggle = function2;
        this.screen = signalScreens;
        this.onScreenChanged = function1;
    }

    /**
     * Always reports the new state for the fixed screen. onScreenChanged is called only when the
     * switch turns on.
     */
    @Override
    public final Object invoke(Object obj) {
        boolean enabled = ((Boolean) obj).booleanValue();
        this.onToggle.invoke(this.screen, Boolean.valueOf(enabled));
        if (enabled) {
            this.onScreenChanged.invoke(this.screen);
        }
        return yb.b0_2.a;
    }
}
