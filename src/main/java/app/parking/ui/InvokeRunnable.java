package app.parking.ui;

public final class InvokeRunnable implements nc.a_2 {
    public final int kind;
    public final nc.a_2 runnable;

    public InvokeRunnable(nc.a_2 runnable, int kind) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        nc.a_2 runnable = this.runnable;
        // Both branches call the runnable the same way; runnable must be non-null.
        switch (kind) {
            case 0:
                runnable.invoke();
                return yb.b0_2.a;
            default:
                runnable.invoke();
                return yb.b0_2.a;
        }
    }
}
