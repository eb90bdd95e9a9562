/*
 * Click action that first reports a value to onChange and then, only when checked is false, calls
 * onClick. The reported value is the negation of invertedValue when checked and toggleable are
 * both true, and otherwise invertedValue itself.
 */
package ui.listitem;

public final class ToggleActionHandler implements kotlin.jvm.functions.Function0 {
    public final boolean checked;
    public final boolean toggleable;
    public final kotlin.jvm.functions.Function1 onChange;
    public final boolean invertedValue;
    public final kotlin.jvm.functions.Function0 onClick;

    public ToggleActionHandler(boolean checked, boolean toggleable,
                        kotlin.jvm.functions.Function1 onChange, boolean invertedValue,
                        kotlin.jvm.functions.Function0 onClick) {
        this.checked = checked;
        this.toggleable = toggleable;
        this.onChange = onChange;
        this.invertedValue = invertedValue;
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        if (checked && toggleable) {
            if (onChange != null) {
                onChange.invoke(!invertedValue);
            }
        } else if (onChange != null) {
            onChange.invoke(invertedValue);
        }
        // Example: checked false and invertedValue true sends true, then runs onClick; checked
        // true, toggleable false and invertedValue true sends true and skips onClick.
        if (!checked && onClick != null) {
            onClick.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
