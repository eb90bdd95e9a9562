/*
 * Runs the captured action only when the condition is false, the same behaviour as
 * ConditionalAction.
 */
package galsafen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnlessAction implements Function0 {
    public final boolean condition;
    public final Function0 action;

    @Override
    public final Object invoke() {

        // When condition is true the action is skipped; either way, each invoke returns Unit.
        if (!this.condition) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }

    public UnlessAction(boolean condition, Function0 action) {
        this.condition = condition;
        this.action = action;
    }
}
