/*
 * Boolean handler that ignores its argument, flips the Boolean held in the shared MutableState and
 * then reports the new value to onCheckedChange if it is set; a state of true becomes false, and
 * false is reported.
 */
package ui.listitem;

import androidx.compose.runtime.MutableState;

public final class ToggleStateListener implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 onCheckedChange;
    public final MutableState checkedState;

    /**
     * The constructor takes the state first and the callback second, the reverse of the field
     * order.
     */
    public ToggleStateListener(MutableState checkedState,
                        kotlin.jvm.functions.Function1 onCheckedChange) {
        this.onCheckedChange = onCheckedChange;
        this.checkedState = checkedState;
    }

    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        checkedState.setValue(!((Boolean) checkedState.getValue()).booleanValue());
        if (onCheckedChange != null) {
            onCheckedChange.invoke(
                    Boolean.valueOf(((Boolean) checkedState.getValue()).booleanValue())
            );
        }
        return kotlin.Unit.INSTANCE;
    }
}
