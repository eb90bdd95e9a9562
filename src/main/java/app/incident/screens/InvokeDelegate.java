/*
 * Calls the wrapped action for its side effects and returns Unit, ignoring whatever the action
 * returns.
 */
package app.incident.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegate implements Function0 {
    public final Function0 action;

    public InvokeDelegate(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
