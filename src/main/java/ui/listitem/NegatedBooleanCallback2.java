/*
 * Accepts a Boolean argument but always reports the opposite of the stored flag to the callback;
 * for example, flag true sends false.
 */
package ui.listitem;

public final class NegatedBooleanCallback2 implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean flag;

    public NegatedBooleanCallback2(kotlin.jvm.functions.Function1 function1, boolean z) {
        this.callback = function1;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The input is unboxed and dropped, so a null or non-Boolean input throws here; a null
        // callback is skipped.
        kotlin.jvm.functions.Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(!this.flag));
        }
        return kotlin.Unit.INSTANCE;
    }
}
