package app.settings.alerts;

/**
 * Invokes the wrapped callback.
 */
public final class WrappedAction implements nc.a_2 {
    public final nc.a_2 action;

    public WrappedAction(nc.a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The wrapped callback's result is discarded; its exceptions reach the caller.
        this.action.invoke();
        return yb.b0_2.a;
    }
}
