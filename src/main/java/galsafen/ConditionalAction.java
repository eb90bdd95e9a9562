/*
 * Deferred action that invokes the wrapped Function0 only when the captured condition is false,
 * then returns Unit.
 */
package galsafen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean condition;
    public final Function0 action;

    @Override
    public final Object invoke() {

        // With condition true the call does nothing; with false, each invoke runs the action once.
        if (!this.condition) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }

    public ConditionalAction(boolean condition, Function0 action) {
        this.condition = condition;
        this.action = action;
    }
}
