/*
 * Maps an index to null after reading and discarding the list element at that index. An
 * out-of-range index therefore still throws from List.get.
 */
package app.grid;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessor implements Function1 {
    public final List $items;

    public ListItemAccessor(List list) {
        this.$items = list;
    }

    @Override
    public final Object invoke(Object p1) {
        int it = ((Number) p1).intValue();
        this.$items.get(it);
        return null;
    }
}
