/*
 * Ignores the Boolean it is given and runs the callback with the negated flag when first and
 * second are both true, or with the flag unchanged otherwise.
 */
package ui.listitem;

public final class ToggleInvokeCallback implements kotlin.jvm.functions.Function1 {
    public final boolean first;
    public final boolean second;
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean flag;

    public ToggleInvokeCallback(kotlin.jvm.functions.Function1 function1, boolean z, boolean z2, boolean z3) {
        this.first = z;
        this.second = z2;
        this.callback = function1;
        this.flag = z3;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // For example, flag false sends true when both conditions hold and false otherwise. The
        // argument above is unboxed, so a null input throws first.
        if (this.first && this.second) {
            kotlin.jvm.functions.Function1 function1 = this.callback;
            if (function1 != null) {
                function1.invoke(Boolean.valueOf(!this.flag));
            }
        } else {
            kotlin.jvm.functions.Function1 function12 = this.callback;
            if (function12 != null) {
                function12.invoke(Boolean.valueOf(this.flag));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
