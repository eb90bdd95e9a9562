/*
 * Callback that reads the item at the given index from the captured list and returns null; an
 * index out of range throws.
 */
package app.bottomsheet;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessor implements Function1 {
    public final ArrayList $items;

    public ListItemAccessor(ArrayList list) {
        this.$items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        this.$items.get(i);
        return null;
    }
}
