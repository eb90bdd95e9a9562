/*
 * A no-op action: invoking it does nothing and returns Unit.
 */
package app.bottomsheet;

public final class EmptyAction2 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
