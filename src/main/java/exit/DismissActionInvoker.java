/*
 * No-argument callback that sends one of two fixed values to onAction, decided by kind at the time
 * of the call.
 */
package exit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissActionInvoker implements Function0 {

    public final Function1 onAction;
    public final int kind;

    public DismissActionInvoker(Function1 onAction, int kind) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends ExitAction.DismissAction.INSTANCE; every other kind sends Boolean.FALSE.
        switch (kind) {
            case 0:
                onAction.invoke(ExitAction.DismissAction.INSTANCE);
                break;
            default:
                onAction.invoke(Boolean.FALSE);
                break;
        }

        return Unit.INSTANCE;
    }
}
