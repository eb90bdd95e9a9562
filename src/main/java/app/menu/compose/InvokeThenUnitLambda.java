package app.menu.compose;

/**
 * Runs the wrapped action, drops its result and always returns unit.
 */
public final class InvokeThenUnitLambda implements nc.a_2 {
    public final nc.a_2 action;

    public InvokeThenUnitLambda(nc.a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return yb.b0_2.a;
    }
}
