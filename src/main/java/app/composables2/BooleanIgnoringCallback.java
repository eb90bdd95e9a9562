/*
 * Function1 that unboxes its Boolean argument, discards it and returns Unit.
 */
package app.composables2;

public final class BooleanIgnoringCallback implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p) {
        ((Boolean) p).booleanValue();
        return kotlin.Unit.INSTANCE;
    }
}
