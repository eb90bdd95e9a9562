/*
 * Converts a click into a person-on-road event for onEvent: variant 0 sends the report type
 * singleton, any other value sends the matching navigation item, and the result is always Unit.
 */
package app.incident.screens;

import app.settings.navigation.NavItem;
import app.settings.navigation.PersonOnRoadReportType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements Function0 {
    public final int variant;
    public final Function1 onEvent;

    public ClickDispatcher(Function1 onEvent, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        // Only 0 is distinguished; 1, 2 and -1 all reach the navigation branch.
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(PersonOnRoadReportType.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onEvent.invoke(NavItem.PersonOnRoad.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
