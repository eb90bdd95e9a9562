/*
 * Sends the negated flag to the callback, then runs the fallback unless suppressFallback is set;
 * either function may be null and is then skipped.
 */
package ui.listitem;

public final class ToggleThenFallbackAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean flag;
    public final boolean suppressFallback;
    public final kotlin.jvm.functions.Function0 fallback;

    public ToggleThenFallbackAction(kotlin.jvm.functions.Function1 function1, boolean z, boolean z2, kotlin.jvm.functions.Function0 function0) {
        this.callback = function1;
        this.flag = z;
        this.suppressFallback = z2;
        this.fallback = function0;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(!this.flag));
        }
        // The fallback always runs after the callback; for example, with flag true and
        // suppressFallback false, the action sends false and then calls the fallback.
        if (!this.suppressFallback) {
            kotlin.jvm.functions.Function0 function0 = this.fallback;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
