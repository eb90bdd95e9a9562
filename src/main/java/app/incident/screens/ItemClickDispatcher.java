/*
 * Converts a click into a road-closure event for onEvent: variant 0 sends the road-closure report
 * type singleton, and every other value sends the road-closures navigation item; invoke always
 * returns Unit.
 */
package app.incident.screens;

import app.settings.navigation.NavItem;
import app.settings.navigation.RoadClosureReportType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickDispatcher implements Function0 {
    public final int variant;
    public final Function1 onEvent;

    public ItemClickDispatcher(Function1 onEvent, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        // Values such as 1 or -1 both fall through to the navigation branch.
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(RoadClosureReportType.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onEvent.invoke(NavItem.RoadClosures.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
