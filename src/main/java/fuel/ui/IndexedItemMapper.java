/*
 * Turns a list index into a key by fetching that element and passing it to $key.
 */
package fuel.ui;

import androidx.compose.foundation.gestures.g2_2;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class IndexedItemMapper implements Function1 {
    public final g2_2 $key;
    public final List $this_key4;

    public IndexedItemMapper(g2_2 keyFunction, List list) {
        this.$key = keyFunction;
        this.$this_key4 = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index comes in as a Number. An index outside the list makes List.get throw
        // IndexOutOfBoundsException.
        int iIntValue = ((Number) obj).intValue();
        return this.$key.invoke(this.$this_key4.get(iIntValue));
    }
}
