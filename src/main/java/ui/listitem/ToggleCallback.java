/*
 * Boolean handler that unboxes and ignores its argument, then passes the negation of inverted to
 * onChange if it is set; inverted false sends true.
 */
package ui.listitem;

public final class ToggleCallback implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 onChange;
    public final boolean inverted;

    public ToggleCallback(kotlin.jvm.functions.Function1 onChange, boolean inverted) {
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
