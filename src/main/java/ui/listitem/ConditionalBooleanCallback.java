/*
 * Boolean change handler that ignores the incoming value and reports a stored one: the negation of
 * value when clickable and checkable are both true, otherwise value itself; a null onChange makes
 * it do nothing.
 */
package ui.listitem;

public final class ConditionalBooleanCallback implements kotlin.jvm.functions.Function1 {
    public final boolean clickable;
    public final boolean checkable;
    public final kotlin.jvm.functions.Function1 onChange;
    public final boolean value;

    public ConditionalBooleanCallback(kotlin.jvm.functions.Function1 onChange, boolean clickable,
                               boolean checkable, boolean value) {
        this.clickable = clickable;
        this.checkable = checkable;
        this.onChange = onChange;
        this.value = value;
    }

    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        if (clickable && checkable) {
            if (onChange != null) {
                // Example: value false with both flags true reports true; value false with
                // checkable false reports false.
                onChange.invoke(!value);
            }
        } else if (onChange != null) {
            onChange.invoke(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
