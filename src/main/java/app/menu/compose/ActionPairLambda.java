package app.menu.compose;

/**
 * Both kinds behave the same way: they run action and return unit.
 */
public final class ActionPairLambda implements nc.a_2 {
    public final int kind;
    public final nc.a_2 action;

    public ActionPairLambda(nc.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                nc.a_2 firstAction = action;
                firstAction.invoke();
                return yb.b0_2.a;
            default:
                nc.a_2 otherAction = action;
                otherAction.invoke();
                return yb.b0_2.a;
        }
    }
}
