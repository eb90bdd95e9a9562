/*
 * Click action for one menu entry: it looks up the entry by index, reports it through the
 * selection callback, then sets the expanded state to false.
 */
package app.dropdown;

import androidx.compose.runtime.MutableState;

import java.util.List;

public final class SelectItemAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onSelect;
    public final List items;
    public final int index;
    public final MutableState selectedState;

    public SelectItemAction(kotlin.jvm.functions.Function1 onSelect, List items, int index, MutableState selectedState) {
        this.onSelect = onSelect;
        this.items = items;
        this.index = index;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        // Index is read on each call, so a list that shrinks after creation throws
        // IndexOutOfBoundsException here.
        Object item = this.items.get(this.index);
        // The callback runs before the state change, so it sees the menu still open.
        this.onSelect.invoke(item);
        // Close the menu after a selection
        this.selectedState.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
