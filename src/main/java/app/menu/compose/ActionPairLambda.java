/*
 * Zero-argument callback that runs the wrapped action and returns Unit. The kind value picks a
 * branch, but both branches do the same thing, so every kind behaves alike.
 */
package app.menu.compose;

public final class ActionPairLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    /**
     * Arguments come action first and kind second, the reverse of the field order.
     */
    public ActionPairLambda(kotlin.jvm.functions.Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function0 firstAction = action;
                firstAction.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function0 otherAction = action;
                otherAction.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
