package ui.listitem;

/**
 * Reports the negation of the captured flag to the callback, if one was given.
 */
public final class NegatedBooleanAction implements nc.a_2 {
    public final nc.l_2 callback;
    public final boolean flag;

    public NegatedBooleanAction(nc.l_2 function1, boolean z) {
        this.callback = function1;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        nc.l_2 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(!this.flag));
        }
        return yb.b0_2.a;
    }
}
