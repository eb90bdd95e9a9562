/*
 * Function0 that does nothing and returns Unit.INSTANCE on each call.
 */
package app.galvivio;

public final class EmptyResultSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
