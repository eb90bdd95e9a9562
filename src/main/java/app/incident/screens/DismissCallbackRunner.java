package app.incident.screens;

public final class DismissCallbackRunner implements nc.a_2 {
    public final int kind;
    public final nc.a_2 action;

    public DismissCallbackRunner(nc.a_2 action, int i) {
        this.kind = i;
        this.action = action;
    }

    /**
     * Every kind runs the wrapped action exactly once, so kind does not change behaviour.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        nc.a_2 action = this.action;
        switch (i) {
            case 0:
                action.invoke();
                return yb.b0_2.a;
            default:
                action.invoke();
                return yb.b0_2.a;
        }
    }
}
