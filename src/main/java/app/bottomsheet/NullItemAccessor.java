/*
 * Returns null for every valid index. The discarded get still throws IndexOutOfBoundsException
 * when the index falls outside $pins.
 */
package app.bottomsheet;

import java.util.ArrayList;

public final class NullItemAccessor implements kotlin.jvm.functions.Function1 {
    public final ArrayList $pins;

    public NullItemAccessor(ArrayList $pins) {
        this.$pins = $pins;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        this.$pins.get(i);
        return null;
    }
}
