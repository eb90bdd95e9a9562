/*
 * Click action over a shared MutableState. When enabled and toggleable are both true, it flips the
 * stored Boolean and reports the new value to onCheckedChange; otherwise it only calls onClick.
 * Either callback may be null.
 */
package ui.listitem;

import androidx.compose.runtime.MutableState;

public final class ToggleClickAction implements kotlin.jvm.functions.Function0 {
    public final boolean enabled;
    public final boolean toggleable;
    public final kotlin.jvm.functions.Function1 onCheckedChange;
    public final kotlin.jvm.functions.Function0 onClick;
    public final MutableState checkedState;

    public ToggleClickAction(boolean enabled, boolean toggleable,
                      kotlin.jvm.functions.Function1 onCheckedChange, kotlin.jvm.functions.Function0 onClick,
                      MutableState checkedState) {
        this.enabled = enabled;
        this.toggleable = toggleable;
        this.onCheckedChange = onCheckedChange;
        this.onClick = onClick;
        this.checkedState = checkedState;
    }

    @Override
    public Object invoke() {
        if (enabled && toggleable) {
            // Invert the current state then notify
            checkedState.setValue(!((Boolean) checkedState.getValue()).booleanValue());
            if (onCheckedChange != null) {
                // The value is read back after setValue, so a state of false is reported as true;
                // the state must hold a non-null Boolean or the unboxing throws.
                onCheckedChange.invoke(
                        Boolean.valueOf(((Boolean) checkedState.getValue()).booleanValue())
                );
            }
        } else {
            // onClick does not run on a toggle, and the state is left untouched when not toggling.
            if (onClick != null) {
                onClick.invoke();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
