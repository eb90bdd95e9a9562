/*
 * Function of a Number index that fetches that list element and returns null; an index outside the
 * list makes get throw IndexOutOfBoundsException.
 */
package app.fab;

import java.util.List;

public final class ItemIndexReader implements kotlin.jvm.functions.Function1 {
    public final List items;
    public ItemIndexReader(List items) {
        this.items = items;
    }
    @Override public final Object invoke(Object idx) {
        int index = ((Number) idx).intValue();
        items.get(index);
        return null;
    }
}
