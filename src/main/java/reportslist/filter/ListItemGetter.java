package reportslist.filter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * An index outside items still throws, even though the value is discarded.
 */
public final class ListItemGetter implements Function1 {
    public final ArrayList items;

    public ListItemGetter(ArrayList items) {
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        // The item is only looked up; the result is always null.
        this.items.get(((Number) index).intValue());
        return null;
    }
}
