/*
 * Returns null for every index, but the array read runs first, so an index outside items throws
 * ArrayIndexOutOfBoundsException.
 */
package app.bottomsheet;

public final class NullItemProvider implements kotlin.jvm.functions.Function1 {

    public final Object[] items;

    public NullItemProvider(Object[] items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        int position = ((Number) index).intValue();
        Object item = items[position];
        return null;
    }
}
