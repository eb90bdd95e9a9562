/*
 * Wraps a Function0 so that callers always get Unit.INSTANCE back; the wrapped action's own result
 * is discarded.
 */
package lambda.wrappers;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** Runs [action] and returns Unit. */
public final class RunAndReturnUnit implements Function0 {
    public final Function0 action;

    public RunAndReturnUnit(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
