/*
 * Click handler that makes the wrapped navigation callback open the NavItem.Alerts.AlertsAlert
 * destination.
 */
package app.settings.alerts;

import app.settings.navigation.NavItem;

/**
 * Passes the warnings alert item to the wrapped callback.
 */
public final class ClickAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onNavigate;

    public ClickAction(kotlin.jvm.functions.Function1 onNavigate) {
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        // The callback's own return value is dropped, and invoke yields Unit.
        this.onNavigate.invoke(NavItem.Alerts.AlertsAlert.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
