/*
 * No-argument action that sends the negation of inverted to onChange when onChange is not null;
 * inverted false sends true.
 */
package ui.listitem;

public final class InvertedCallbackAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onChange;
    public final boolean inverted;

    public InvertedCallbackAction(kotlin.jvm.functions.Function1 onChange, boolean inverted) {
        this.onChange = onChange;
        this.inverted = inverted;
    }

    @Override
    public Object invoke() {
        if (onChange != null) {
            onChange.invoke(!inverted);
        }
        return kotlin.Unit.INSTANCE;
    }
}
