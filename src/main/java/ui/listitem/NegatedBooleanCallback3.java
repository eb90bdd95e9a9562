package ui.listitem;

/**
 * Ignores the incoming value and reports !flag; the argument must still be a non-null Boolean.
 */
public final class NegatedBooleanCallback3 implements nc.l_2 {
    public final nc.l_2 callback;
    public final boolean flag;

    public NegatedBooleanCallback3(nc.l_2 function1, boolean z) {
        this.callback = function1;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        nc.l_2 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(!this.flag));
        }
        return yb.b0_2.a;
    }
}
