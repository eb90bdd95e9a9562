package app.incident.screens;

import yb.b0_2;

/**
 * Both kinds invoke action exactly once and return b0_2.a.
 */
public final class DoubleInvokeAction implements nc.a_2 {
    public final int kind;
    public final nc.a_2 action;

    public DoubleInvokeAction(nc.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                action.invoke();
                return b0_2.a;
            default:
                action.invoke();
                return b0_2.a;
        }

    }
}
