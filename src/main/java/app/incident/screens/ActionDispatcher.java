package app.incident.screens;

import app.settings.navigation.AccidentWarningType;
import app.settings.navigation.NavItem;
import core.Unit;
import functions2.Function0;
import functions2.Function1;

/**
 * Variant 0 sends AccidentWarningType to onEvent; any other value sends NavItem.Accidents. The
 * result of onEvent is dropped and Unit is returned.
 */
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
