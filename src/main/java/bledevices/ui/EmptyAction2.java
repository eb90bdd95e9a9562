/*
 * No-op callback: invoke does nothing and returns Unit, for places that need a Function0 but no
 * action.
 */
package bledevices.ui;

public final class EmptyAction2 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
