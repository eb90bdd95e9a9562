/*
 * Maps an index to what resolver returns for the element at that position in list.
 */
package app.bottomsheet;

import java.util.ArrayList;

import tripdetail.TransitionLambda;

public final class IndexedLookup implements kotlin.jvm.functions.Function1 {

    public final TransitionLambda resolver;
    public final ArrayList list;

    public IndexedLookup(TransitionLambda resolver, ArrayList list) {
        this.resolver = resolver;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        int position = ((Number) index).intValue();
        // ArrayList.get throws IndexOutOfBoundsException for an index outside the list, before
        // resolver is reached.
        Object item = list.get(position);
        return resolver.invoke(item);
    }
}
