package bledevices.ui;

public final class NoOpAction implements nc.a_2 {
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    /**
     * Both branches return the same unit value, so the kind has no effect.
     */
    @Override
    public Object invoke() {
        if (kind == 0) {
            return yb.b0_2.a;
        }
        return yb.b0_2.a;
    }
}
