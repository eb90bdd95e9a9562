/*
 * Converts a no-argument click into an event for onEvent: variant 0 sends the accident warning
 * type singleton, and any other variant, negatives included, sends the accidents navigation item;
 * invoke always returns Unit.
 */
package app.incident.screens;

import app.settings.navigation.AccidentWarningType;
import app.settings.navigation.NavItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function0 {
    public final int variant;
    public final Function1 onEvent;

    public ActionDispatcher(Function1 onEvent, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(AccidentWarningType.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onEvent.invoke(NavItem.Accidents.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
