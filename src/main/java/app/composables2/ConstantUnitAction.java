package app.composables2;

public final class ConstantUnitAction implements nc.a_2 {
    public final int type;

    public ConstantUnitAction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Every type value returns yb.b0_2.a.
        switch (type) {
            case 0:
                return yb.b0_2.a;
            default:
                return yb.b0_2.a;
        }
    }
}
