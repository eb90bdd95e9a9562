package ui.listitem;

/**
 * Reports !flag first, then runs the fallback unless suppressFallback is set; null callbacks are
 * skipped.
 */
public final class ToggleThenFallbackAction implements nc.a_2 {
    public final nc.l_2 callback;
    public final boolean flag;
    public final boolean suppressFallback;
    public final nc.a_2 fallback;

    public ToggleThenFallbackAction(nc.l_2 function1, boolean z, boolean z2, nc.a_2 function0) {
        this.callback = function1;
        this.flag = z;
        this.suppressFallback = z2;
        this.fallback = function0;
    }

    @Override
    public final Object invoke() {
        nc.l_2 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(!this.flag));
        }
        if (!this.suppressFallback) {
            nc.a_2 function0 = this.fallback;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return yb.b0_2.a;
    }
}
