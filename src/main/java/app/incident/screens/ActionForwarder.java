/*
 * Wraps a no-argument function so that calling it runs the wrapped action and then returns Unit.
 */
package app.incident.screens;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionForwarder implements Function0<Unit> {
    public final Function0 delegate;

    public ActionForwarder(Function0 action) {
        delegate = action;
    }

    @Override
    public final Unit invoke() {

        delegate.invoke();

        return Unit.INSTANCE;
    }
}
