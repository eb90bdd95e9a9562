package ui.listitem;

import androidx.compose.runtime.MutableState;

public final class ToggleStateListener implements nc.l_2 {
    public final nc.l_2 onCheckedChange;
    public final MutableState checkedState;

    /**
     * Parameters come as state then listener, the reverse of the field order.
     */
    public ToggleStateListener(MutableState checkedState,
                        nc.l_2 onCheckedChange) {
        this.onCheckedChange = onCheckedChange;
        this.checkedState = checkedState;
    }

    /**
     * The argument is ignored. The stored value is flipped, and the flipped value is reported.
     */
    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        checkedState.setValue(!((Boolean) checkedState.getValue()).booleanValue());
        if (onCheckedChange != null) {
            onCheckedChange.invoke(
                    Boolean.valueOf(((Boolean) checkedState.getValue()).booleanValue())
            );
        }
        return yb.b0_2.a;
    }
}
