/*
 * Wraps a Function0 so that invoking it runs that function once and returns Unit.
 */
package app.parking.ui;

public final class InvokeRunnable implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 runnable;

    public InvokeRunnable(kotlin.jvm.functions.Function0 runnable, int kind) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.jvm.functions.Function0 runnable = this.runnable;
        // Both branches do the same work, so kind does not change the outcome.
        switch (kind) {
            case 0:
                runnable.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                runnable.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
