/*
 * Wraps another Function0 so that invoking it runs the wrapped action once and returns Unit. Every
 * type value, whether 0, 1 or any other, takes the same path.
 */
package app.profile;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DelegatingAction implements Function0 {
    public final int type;
    public final Function0 action;

    public DelegatingAction(Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        Function0 action = this.action;
        switch (type) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
