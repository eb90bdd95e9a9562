/*
 * Maps a list position to the element of $pins there and returns what $transform gives for that
 * element. Indexes outside the list throw IndexOutOfBoundsException before $transform is called.
 */
package app.bottomsheet;

import java.util.ArrayList;

import app.handlers.SimpleLambda;

public final class IndexToItemTransform implements kotlin.jvm.functions.Function1 {
    public final SimpleLambda $transform;
    public final ArrayList $pins;

    public IndexToItemTransform(SimpleLambda $transform, ArrayList $pins) {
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
