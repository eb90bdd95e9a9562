/*
 * Turns an index into the element of $pins at that position and returns $transform's result for
 * it. An out-of-range index throws IndexOutOfBoundsException from ArrayList.get.
 */
package app.bottomsheet;

import androidx.compose.material.s6_2;

import java.util.ArrayList;

public final class IndexToItemInvoker implements kotlin.jvm.functions.Function1 {
    public final s6_2 $transform;
    public final ArrayList $pins;

    public IndexToItemInvoker(s6_2 $transform, ArrayList $pins) {
        this.$transform = $transform;
        this.$pins = $pins;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        Object item = this.$pins.get(i);
        return this.$transform.invoke(item);
    }
}
