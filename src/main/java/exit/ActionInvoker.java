/*
 * No-argument callback that forwards a fixed value to onAction, chosen by kind when invoked.
 */
package exit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {

    public final Function1 onAction;
    public final int kind;

    public ActionInvoker(Function1 onAction, int kind) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends ExitAction.StopRouteAction.INSTANCE; any other kind, e.g. 1, sends
        // Boolean.FALSE to the same callback, so onAction must accept both.
        switch (kind) {
            case 0:
                onAction.invoke(ExitAction.StopRouteAction.INSTANCE);
                break;
            default:
                onAction.invoke(Boolean.FALSE);
                break;
        }

        return Unit.INSTANCE;
    }
}
