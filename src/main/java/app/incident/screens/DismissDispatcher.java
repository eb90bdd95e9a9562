/*
 * Converts a click into a slippery-road event for onEvent: variant 0 sends the slippery-road
 * warning type singleton, any other value sends the slippery-road navigation item, and invoke
 * returns Unit either way.
 */
package app.incident.screens;

import app.settings.navigation.NavItem;
import app.settings.navigation.SlipperyRoadWarningType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissDispatcher implements Function0 {
    public final int variant;
    public final Function1 onEvent;

    public DismissDispatcher(Function1 onEvent, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0 takes the default branch.
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(SlipperyRoadWarningType.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onEvent.invoke(NavItem.SlipperyRoad.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
