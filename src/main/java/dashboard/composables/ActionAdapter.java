/*
 * Wraps a Function0 so that invoking the adapter runs it and always returns Unit.INSTANCE,
 * discarding whatever the wrapped action returned.
 */
package dashboard.composables;

import kotlin.Unit;

public final class ActionAdapter implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;

    public ActionAdapter(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
