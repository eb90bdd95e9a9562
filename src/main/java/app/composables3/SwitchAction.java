/*
 * Turns a one-argument callback into a no-argument function that supplies the argument itself,
 * choosing it by the type code.
 */
package app.composables3;

import app.reports.ui.AlertType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchAction implements Function0 {

    public final int type;
    /**
     * Raw Function1, so the compiler does not check that the callback accepts the argument the
     * chosen branch passes.
     */
    public final Function1 callback;

    public SwitchAction(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Function1 function = this.callback;
        // 0 selects the speed trap category; any other type passes true
        switch (type) {
            case 0:
                function.invoke(AlertType.SPEED_TRAPS);
                break;
            default:
                function.invoke(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
