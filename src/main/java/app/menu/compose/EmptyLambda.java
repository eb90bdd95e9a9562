/*
 * Zero-argument callback that does nothing and always returns Unit.
 */
package app.menu.compose;

public final class EmptyLambda implements kotlin.jvm.functions.Function0 {

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
