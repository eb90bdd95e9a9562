package app.ui2;

public final class ConditionalCallbackAction implements nc.a_2 {
    public final boolean enabled;
    public final nc.l_2 callback;

    public ConditionalCallbackAction(boolean enabled, nc.l_2 callback) {
        super();
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Fires only when enabled and always reports false; a null callback is skipped.
        if (enabled) { if (callback != null) callback.invoke(false); }
        return yb.b0_2.a;
    }
}
