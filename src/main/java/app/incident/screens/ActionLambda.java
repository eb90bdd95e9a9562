package app.incident.screens;

public final class ActionLambda implements nc.a_2 {
    public final int kind;
    public final nc.a_2 action;

    public ActionLambda(nc.a_2 action, int i) {
        this.kind = i;
        this.action = action;
    }

    /**
     * Both kinds run the wrapped action once and return the same shared result, so kind changes
     * nothing here.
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
