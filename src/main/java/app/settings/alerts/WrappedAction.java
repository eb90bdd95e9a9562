/*
 * Adapts any no-argument callback to a Function0 that returns Unit, dropping the callback's own
 * result.
 */
package app.settings.alerts;

/**
 * Invokes the wrapped callback.
 */
public final class WrappedAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;

    public WrappedAction(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
