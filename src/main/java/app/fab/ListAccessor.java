/*
 * Function of a Number index that fetches that list element and returns null. The kind field
 * chooses how the list is read.
 */
package app.fab;

import java.util.ArrayList;
import java.util.List;

public final class ListAccessor implements kotlin.jvm.functions.Function1 {
    /**
     * 0 reads through List.get. Any other value first casts items to ArrayList, so that kind
     * throws ClassCastException for a list of another class.
     */
    public final int kind;
    public final List items;

    public ListAccessor(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object idx) {
        switch (kind) {
            case 0: {
                int index = ((Number) idx).intValue();
                items.get(index);
                break;
            }
            default: {
                int index = ((Number) idx).intValue();
                ((ArrayList) items).get(index);
                break;
            }
        }
        return null;
    }
}
