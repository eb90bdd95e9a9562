/*
 * Boolean handler that discards its argument and always sends the negation of the stored flag to
 * onChange, if one is set; with inverted true it sends false.
 */
package ui.listitem;

public final class InvertedBooleanCallback implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 onChange;
    public final boolean inverted;

    public InvertedBooleanCallback(kotlin.jvm.functions.Function1 onChange, boolean inverted) {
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
