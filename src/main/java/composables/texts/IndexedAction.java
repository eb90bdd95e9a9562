package composables.texts;

public final class IndexedAction implements nc.a_2 {
    public final int kind;
    public final nc.a_2 action;

    public IndexedAction(nc.a_2 action, int phones) {
        this.kind = phones;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every kind, including 0, invokes action once and returns the same constant.
        switch (kind) {
            case 0:
                action.invoke();
                return yb.b0_2.a;
            default:
                action.invoke();
                return yb.b0_2.a;
        }
    }
}
