/*
 * Reads the element of $pins at the given index, casts it to UserPin and returns $mapper's result
 * for it. A bad index throws IndexOutOfBoundsException, and a non-UserPin element throws
 * ClassCastException.
 */
package app.bottomsheet;

import java.util.ArrayList;

public final class IndexToItemMapper implements kotlin.jvm.functions.Function1 {
    public final PinNameMapper $mapper;
    public final ArrayList $pins;

    public IndexToItemMapper(PinNameMapper $mapper, ArrayList $pins) {
        this.$mapper = $mapper;
        this.$pins = $pins;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        Object item = this.$pins.get(i);
        return this.$mapper.invoke((nl.talririx.fmcore.models.enums.UserPin) item);
    }
}
