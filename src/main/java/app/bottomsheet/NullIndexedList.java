/*
 * Always returns null, but it still reads the element first, so an out-of-range index throws
 * IndexOutOfBoundsException from the list.
 */
package app.bottomsheet;

import java.util.ArrayList;

public final class NullIndexedList implements kotlin.jvm.functions.Function1 {

    public final ArrayList list;

    public NullIndexedList(ArrayList list) {
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        int position = ((Number) index).intValue();
        list.get(position);
        return null;
    }
}
