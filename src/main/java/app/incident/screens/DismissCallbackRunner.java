/*
 * Adapts a Function0 so that calling it runs the stored callback and returns Unit. The kind picks
 * a switch branch, but both branches do the same.
 */
package app.incident.screens;

public final class DismissCallbackRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    /**
     * The callback comes first and the kind second, which is the reverse of the field order.
     */
    public DismissCallbackRunner(kotlin.jvm.functions.Function0 action, int i) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        kotlin.jvm.functions.Function0 action = this.action;
        switch (i) {
            case 0:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
