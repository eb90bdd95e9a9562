package lambda.wrappers;

import functions2.a_2;

import yb.b0_2;

/** Runs [action] and returns Unit. */
public final class RunAndReturnUnit implements a_2 {
    /**
     * The wrapped action's own result is dropped; callers always get b0_2.a.
     */
    public final a_2 action;

    public RunAndReturnUnit(a_2 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return b0_2.a;
    }
}
