/*
 * Runs the callback with the opposite of the stored flag, for example false when flag is true; a
 * null callback makes the call a no-op returning Unit.
 */
package ui.listitem;

public final class NegatedToggleAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean flag;

    public NegatedToggleAction(kotlin.jvm.functions.Function1 function1, boolean z) {
        this.callback = function1;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(!this.flag));
        }
        return kotlin.Unit.INSTANCE;
    }
}
