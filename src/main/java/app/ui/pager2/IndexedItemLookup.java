/*
 * Reads the element of items at the given Number index and discards it, always returning null. An
 * index out of range still throws IndexOutOfBoundsException.
 */
package app.ui.pager2;

import java.util.ArrayList;

public final class IndexedItemLookup implements kotlin.jvm.functions.Function1 {
    public final ArrayList items;

    public IndexedItemLookup(ArrayList items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        this.items.get(((Number) index).intValue());
        return null;
    }
}
