package app.menu.compose;

import nl.talririx.models.enums.SignalScreens;

public final class ToggleChainLambda implements nc.l_2 {
    public final nc.l_2 onToggle;
    public final nc.p onSecondaryToggle;

    public ToggleChainLambda(nc.l_2 onToggle, nc.p onSecondaryToggle) {
        this.onToggle = onToggle;
        this.onSecondaryToggle = onSecondaryToggle;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean bool = (Boolean) value;
        // A null value throws NullPointerException here.
        boolean enabled = bool;
        onToggle.invoke(bool);
        // Only enabling switches the SPEED_TRAPS secondary toggle off. Disabling leaves it as is.
        if (enabled) {
            this.onSecondaryToggle.invoke(SignalScreens.SPEED_TRAPS, Boolean.FALSE);
        }
        return yb.b0_2.a;
    }
}
