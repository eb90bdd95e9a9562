/*
 * Selects a fixed index: if the shared MutableIntState already holds it, nothing happens;
 * otherwise the state is set and the optional callback gets the item and the index.
 */
package app.ui2;

import androidx.compose.runtime.MutableIntState;

import java.util.ArrayList;

public final class IndexSelectAction implements kotlin.jvm.functions.Function0 {
    public final ArrayList items;
    public final kotlin.jvm.functions.Function2 onSelect;
    public final int selectedIndex;
    public final MutableIntState selectedState;

    public IndexSelectAction(int selectedIndex, kotlin.jvm.functions.Function2 onSelect, ArrayList items, MutableIntState selectedState) {
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.items = items;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        MutableIntState state = this.selectedState;
        int intValue = state.getIntValue();
        int i = this.selectedIndex;
        if (intValue != i) {
            state.setIntValue(i);
            kotlin.jvm.functions.Function2 callback = this.onSelect;
            if (callback != null) {
                // The state is already set, so an out-of-range index throws here after the change;
                // index 2 in a three-item list passes the third item and 2.
                callback.invoke(this.items.get(i), Integer.valueOf(i));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
