/*
 * Adapts a stored Function0 into a callback that invokes it and then returns Unit.INSTANCE.
 * Whatever the stored action returned is discarded.
 */
package lambda.wrappers;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** Runs [action] for every index value and returns Unit. */
public final class IndexedRunner implements Function0 {
    public final int index; public final Function0 action;

    public IndexedRunner(Function0 function0, int i) {
        index = i;
        action = function0;
    }

    @Override
    public final Object invoke() {
        int i = index;
        Function0 localAction = action;
        // Both branches behave the same, so any index value, including a negative one, runs the
        // action exactly once.
        switch (i) {
            case 0: { localAction.invoke(); return Unit.INSTANCE; }
            default: { localAction.invoke(); return Unit.INSTANCE; }
        }
    }
}
