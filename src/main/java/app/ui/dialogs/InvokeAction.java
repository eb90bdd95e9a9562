/*
 * Wraps another Function0 so that invoking it runs that action and returns Unit, discarding the
 * action's own result.
 */
package app.ui.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class InvokeAction implements Function0 {
    public final Function0 action;

    public InvokeAction(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }

}
