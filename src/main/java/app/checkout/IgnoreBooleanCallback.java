/*
 * Unboxes its Boolean argument, discards it and returns Unit; a null argument throws.
 */
package app.checkout;

public final class IgnoreBooleanCallback implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object it) {
        ((Boolean) it).booleanValue();
        return kotlin.Unit.INSTANCE;
    }
}
