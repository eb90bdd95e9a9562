/*
 * Boolean handler that discards its argument after unboxing it and sends the negation of inverted
 * to onChange when one is set; inverted true sends false.
 */
package ui.listitem;

public final class NegatedBooleanCallback4 implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 onChange;
    public final boolean inverted;

    public NegatedBooleanCallback4(kotlin.jvm.functions.Function1 onChange, boolean inverted) {
        this.onChange = onChange;
        this.inverted = inverted;
    }

    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        if (onChange != null) {
            onChange.invoke(!inverted);
        }
        return kotlin.Unit.INSTANCE;
    }
}
