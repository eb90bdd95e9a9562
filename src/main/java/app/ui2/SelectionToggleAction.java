/*
 * Toggles one integer in a shared selection list: absent values are appended and present ones
 * removed, and in both cases the optional callback receives the same mutated list object.
 */
package app.ui2;

import java.util.ArrayList;

public final class SelectionToggleAction implements kotlin.jvm.functions.Function0 {
    public final ArrayList selectedList;
    public final int item;
    public final kotlin.jvm.functions.Function1 onChange;

    public SelectionToggleAction(ArrayList selectedList, int item, kotlin.jvm.functions.Function1 onChange) {
        this.selectedList = selectedList;
        this.item = item;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke() {
        ArrayList<Integer> selected = this.selectedList;
        int i = this.item;
        if (!selected.contains(Integer.valueOf(i))) {
            selected.add(Integer.valueOf(i));
            kotlin.jvm.functions.Function1 callback = this.onChange;
            if (callback != null) {
                callback.invoke(selected);
            }
        } else {
            // Passing a boxed Integer selects remove(Object), which removes by value rather than
            // by position; for item 3 in [1, 3, 5] the list becomes [1, 5].
            selected.remove(Integer.valueOf(i));
            kotlin.jvm.functions.Function1 callback2 = this.onChange;
            if (callback2 != null) {
                callback2.invoke(selected);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
