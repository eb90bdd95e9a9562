/*
 * Maps an index to what content returns for the element at that position in items.
 */
package app.bottomsheet;

public final class IndexedItemMapper implements kotlin.jvm.functions.Function1 {

    public final androidx.compose.material3.e0_2 content;
    public final Object[] items;

    public IndexedItemMapper(androidx.compose.material3.e0_2 content, Object[] items) {
        this.content = content;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        int position = ((Number) index).intValue();
        // The index is used unchecked, so a value outside items throws before content runs.
        Object item = items[position];
        return content.invoke(item);
    }
}
