package app.ui2;

public final class NegatedCallbackAction implements nc.a_2 {
    public final boolean enabled;
    public final nc.l_2 callback;
    public final boolean negate;

    /**
     * The constructor order is enabled, negate, callback, which differs from the field order.
     */
    public NegatedCallbackAction(boolean enabled, boolean negate, nc.l_2 callback) {
        super();
        this.enabled = enabled;
        this.callback = callback;
        this.negate = negate;
    }

    @Override
    public final Object invoke() {
        // Reports the inverse of negate, so negate=false sends true.
        if (enabled) { if (callback != null) callback.invoke(!negate); }
        return yb.b0_2.a;
    }
}
