package app.settings.alerts;

import app.settings.navigation.NavItem;

/**
 * Passes the warnings alert item to the wrapped callback.
 */
public final class ClickAction implements nc.a_2 {
    public final nc.l_2 onNavigate;

    public ClickAction(nc.l_2 onNavigate) {
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        // Always sends the same singleton item, however often it fires.
        this.onNavigate.invoke(NavItem.Alerts.WarningsAlert.INSTANCE);
        return yb.b0_2.a;
    }
}
