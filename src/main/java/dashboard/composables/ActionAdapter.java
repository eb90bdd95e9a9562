package dashboard.composables;

import yb.b0_2;

/**
 * Runs the wrapped action, discards its result and always returns b0_2.a.
 */
public final class ActionAdapter implements nc.a_2 {
    public final nc.a_2 action;

    public ActionAdapter(nc.a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return b0_2.a;
    }
}
