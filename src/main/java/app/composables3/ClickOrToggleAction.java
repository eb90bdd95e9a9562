/*
 * Wraps a stored callback as a no-argument function: invoke uses the type code to decide how to
 * call that callback, then returns Unit.
 */
package app.composables3;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickOrToggleAction implements Function0 {

    public final int type;
    /**
     * Declared as the common Function type, so invoke must cast it to Function0 or Function1 by
     * type; a callback of the other arity makes that cast throw ClassCastException.
     */
    public final Function callback;

    public ClickOrToggleAction(Function function, int type) {
        this.type = type;
        this.callback = function;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Function function = this.callback;
        // 0 holds a plain callback; any other type holds a callback taking true
        switch (type) {
            case 0:
                ((Function0) function).invoke();
                break;
            default:
                ((Function1) function).invoke(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
