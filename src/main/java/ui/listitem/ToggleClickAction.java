package ui.listitem;

import androidx.compose.runtime.MutableState;

public final class ToggleClickAction implements nc.a_2 {
    public final boolean enabled;
    public final boolean toggleable;
    public final nc.l_2 onCheckedChange;
    public final nc.a_2 onClick;
    public final MutableState checkedState;

    public ToggleClickAction(boolean enabled, boolean toggleable,
                      nc.l_2 onCheckedChange, nc.a_2 onClick,
                      MutableState checkedState) {
        this.enabled = enabled;
        this.toggleable = toggleable;
        this.onCheckedChange = onCheckedChange;
        this.onClick = onClick;
        this.checkedState = checkedState;
    }

    /**
     * When both flags hold, the stored state flips first, so the listener receives the new value.
     * Otherwise only onClick runs, and the checked state is left untouched.
     */
    @Override
    public Object invoke() {
        if (enabled && toggleable) {
            // Invert the current state then notify
            checkedState.setValue(!((Boolean) checkedState.getValue()).booleanValue());
            if (onCheckedChange != null) {
                onCheckedChange.invoke(
                        Boolean.valueOf(((Boolean) checkedState.getValue()).booleanValue())
                );
            }
        } else {
            if (onClick != null) {
                onClick.invoke();
            }
        }
        return yb.b0_2.a;
    }
}
