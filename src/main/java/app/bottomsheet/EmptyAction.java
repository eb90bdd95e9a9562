/*
 * No-op callback: invoke does nothing and returns Unit.
 */
package app.bottomsheet;

public final class EmptyAction implements kotlin.jvm.functions.Function0 {

    public EmptyAction() {
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
