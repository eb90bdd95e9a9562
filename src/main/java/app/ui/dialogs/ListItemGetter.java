/*
 * Function that reads the list element at a numeric index and returns null. An index outside the
 * list throws from List.get.
 */
package app.ui.dialogs;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final List items;

    public ListItemGetter(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        items.get(intValue);
        return null;
    }

}
