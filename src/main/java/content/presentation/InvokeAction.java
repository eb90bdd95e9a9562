/*
 * Function0 that calls a wrapped action and returns Unit, discarding whatever the wrapped action
 * returns. Both type branches do the same thing.
 */
package content.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final int type;
    public final Function0 action;

    public InvokeAction(Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (this.type) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
