/*
 * Runs the wrapped action once per call, drops whatever it returns, and always returns Unit
 * instead.
 */
package app.menu.compose;

public final class InvokeThenUnitLambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;

    public InvokeThenUnitLambda(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
