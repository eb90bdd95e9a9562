/*
 * Reads the element at a Number index via get and returns null; get throws
 * IndexOutOfBoundsException when the index lies outside the list.
 */
package app.fab;

import java.util.List;

public final class ListItemReader implements kotlin.jvm.functions.Function1 {
    public final List items;
    public ListItemReader(List items) {
        this.items = items;
    }
    @Override public final Object invoke(Object idx) {
        int index = ((Number) idx).intValue();
        items.get(index);
        return null;
    }
}
