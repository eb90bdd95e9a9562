/*
 * Takes a Number index, looks up that element with get and returns null; out-of-range indexes
 * throw IndexOutOfBoundsException.
 */
package app.fab;

import java.util.List;

public final class ListIndexReader implements kotlin.jvm.functions.Function1 {
    public final List items;
    public ListIndexReader(List items) {
        this.items = items;
    }
    @Override public final Object invoke(Object idx) {
        int index = ((Number) idx).intValue();
        items.get(index);
        return null;
    }
}
