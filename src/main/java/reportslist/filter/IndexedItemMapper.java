/*
 * Turns a list position into a mapped item by looking the index up in items and passing that
 * element to the mapper. An index outside the list throws IndexOutOfBoundsException from
 * ArrayList.get.
 */
package reportslist.filter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1 {
    public final ItemMapper mapper;
    public final ArrayList items;

    public IndexedItemMapper(ItemMapper mapper, ArrayList items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        return this.mapper.invoke(this.items.get(((Number) index).intValue()));
    }
}
