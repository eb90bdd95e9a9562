package app.fab;

/**
 * Binds one item to a one-argument action, yielding a no-argument callback.
 */
public final class InvokeWithItem implements nc.a_2 {
    public final nc.l_2 action;
    public final FabItem item;
    public InvokeWithItem(nc.l_2 action, FabItem item) {
        this.action = action;
        this.item = item;
    }
    @Override public final Object invoke() { action.invoke(item); return yb.b0_2.a; }
}
