/*
 * Adapts $function to take a list position: invoke reads the element of $pins at the given index
 * and returns $function's result for it. An index outside the list throws
 * IndexOutOfBoundsException.
 */
package app.bottomsheet;

import java.util.ArrayList;

import tripdetail.SwitchLambda;

public final class IndexToItemFunction implements kotlin.jvm.functions.Function1 {
    public final SwitchLambda $function;
    public final ArrayList $pins;

    public IndexToItemFunction(SwitchLambda $function, ArrayList $pins) {
        this.$function = $function;
        this.$pins = $pins;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        Object item = this.$pins.get(i);
        return this.$function.invoke(item);
    }
}
