/*
 * Runs the wrapped action and returns Unit in place of its result; a null action fails with
 * NullPointerException on invoke.
 */
package app.incident.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final Function0 action;

    public ActionWrapper(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
