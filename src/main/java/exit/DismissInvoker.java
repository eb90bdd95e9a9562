/*
 * No-argument callback that passes ExitAction.DismissAction.INSTANCE to onAction each time it runs
 * and returns Unit; unlike DismissActionInvoker it has no kind switch.
 */
package exit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissInvoker implements Function0 {

    public final Function1 onAction;

    public DismissInvoker(Function1 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        onAction.invoke(ExitAction.DismissAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
