/*
 * Unboxes a Boolean argument and discards it, always returning Unit; a non-Boolean argument
 * throws.
 */
package bledevices.ui;

public final class BooleanNoOp implements kotlin.jvm.functions.Function1 {
    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return kotlin.Unit.INSTANCE;
    }
}
