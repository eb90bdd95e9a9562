/*
 * Wraps a no-argument callback so that invoking it runs the callback and returns Unit. Both switch
 * branches do the same thing, so the kind value does not change the behaviour.
 */
package app.incident.screens;

public final class ActionLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    /**
     * The int only chooses a switch branch in invoke, so any value gives the same result.
     */
    public ActionLambda(kotlin.jvm.functions.Function0 action, int i) {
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
