/*
 * No-argument callback that sends the negation of a captured boolean to onToggle.
 */
package exit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleInvoker implements Function0 {

    public final Function1 onToggle;
    public final boolean current;

    public ToggleInvoker(Function1 onToggle, boolean current) {
        this.onToggle = onToggle;
        this.current = current;
    }

    @Override
    public final Object invoke() {
        // current is fixed at construction, so every call sends the same value; e.g. true always
        // sends false.
        boolean toggled = !current;
        onToggle.invoke(toggled);
        return Unit.INSTANCE;
    }
}
