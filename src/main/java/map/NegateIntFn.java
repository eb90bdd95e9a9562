/*
 * Unboxes an Integer and returns its negation, so 24 gives -24.
 */
package map;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class NegateIntFn implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        List<Pair<String, Integer>> list = MapFragment.labeledValues;
        return Integer.valueOf(-intValue);
    }
}
