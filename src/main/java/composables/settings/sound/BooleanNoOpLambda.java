/*
 * Takes a Boolean argument, unboxes it and drops it, then returns Unit; a null argument throws.
 */
package composables.settings.sound;

public final class BooleanNoOpLambda implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return kotlin.Unit.INSTANCE;
    }
}
