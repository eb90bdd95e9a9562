package lambda.wrappers;

import functions2.a_2;

import yb.b0_2;

/** Runs [action] for every index value and returns Unit. */
public final class IndexedRunner implements a_2 {
    public final int index; public final a_2 action;

    public IndexedRunner(a_2 function0, int i) {
        index = i;
        action = function0;
    }

    @Override
    public final Object invoke() {
        int i = index;
        a_2 localAction = action;
        // Both branches run action once and return b0_2.a, so the value of index never changes the
        // outcome.
        switch (i) {
            case 0: { localAction.invoke(); return b0_2.a; }
            default: { localAction.invoke(); return b0_2.a; }
        }
    }
}
