/*
 * Converts a click into a stationary-vehicle event for onEvent: variant 0 sends the
 * stationary-vehicle warning type singleton, any other value sends the stationary-vehicles
 * navigation item, and Unit is returned.
 */
package app.incident.screens;

import app.settings.navigation.NavItem;
import app.settings.navigation.StationaryVehicleWarningType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationDispatcher implements Function0 {
    public final int variant;
    public final Function1 onEvent;

    public NavigationDispatcher(Function1 onEvent, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the warning type; 1 and every other value choose navigation.
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(StationaryVehicleWarningType.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onEvent.invoke(NavItem.StationaryVehicles.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
