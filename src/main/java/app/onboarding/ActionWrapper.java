/*
 * Wraps another Function0 so that calling it runs the wrapped action once and always returns
 * Unit.INSTANCE, dropping whatever that action returned, because both switch branches do the same
 * thing whatever $$id holds.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final Function0 action;
    public final int $$id;

    public ActionWrapper(Function0 function0, int i) {
        this.$$id = i;
        this.action = function0;
    }

    // Every variant runs the wrapped action
    @Override
    public final Object invoke() {
        switch (this.$$id) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
