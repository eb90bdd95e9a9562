package bledevices.ui;

public final class EmptyAction implements nc.a_2 {
    public final int kind;

    public EmptyAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Both branches return the same unit value, so the kind has no effect.
        if (kind == 0) {
            return yb.b0_2.a;
        }
        return yb.b0_2.a;
    }
}
