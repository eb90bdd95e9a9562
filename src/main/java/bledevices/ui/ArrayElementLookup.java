package bledevices.ui;

public final class ArrayElementLookup implements kotlin.jvm.functions.Function1 {

    public final Object[] items;

    public ArrayElementLookup(Object[] items) {
        this.items = items;
    }

    /**
     * The array is still indexed, so an out-of-range index throws before null is returned.
     */
    @Override
    public Object invoke(Object idx) {
        int index = ((Number) idx).intValue();
        Object value = items[index];
        // The element is read but the lookup always yields null.
        return null;
    }
}
