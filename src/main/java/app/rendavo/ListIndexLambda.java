/*
 * Looks up the list element at the given boxed index and returns null; an out-of-range index
 * throws from List.get.
 */
package app.rendavo;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexLambda implements Function1 {
    public final List $default;

    public ListIndexLambda(List list) {
        this.$default = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.$default.get(((Number) obj).intValue());
        return null;
    }
}
