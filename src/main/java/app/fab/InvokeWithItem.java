/*
 * Turns a one-argument action into a no-argument function by calling it with the captured item;
 * its result is dropped and Unit is returned.
 */
package app.fab;

public final class InvokeWithItem implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 action;
    public final FabItem item;
    public InvokeWithItem(kotlin.jvm.functions.Function1 action, FabItem item) {
        this.action = action;
        this.item = item;
    }
    @Override public final Object invoke() { action.invoke(item); return kotlin.Unit.INSTANCE; }
}
