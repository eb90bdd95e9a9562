/*
 * Calls the captured one-argument callback with one of two fixed values chosen by kind, then
 * returns Unit. Whatever the callback returns is discarded.
 */
package app.parking.ui;

import app.settings.navigation.SpeedCheck;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final public class ExpandSheetAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public ExpandSheetAction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {

        int kind = this.kind;
        Function1 callback = this.callback;

        // Kind 0 passes SheetHeight.Expanded. Any other kind, such as 1 or -1, passes the
        // SpeedCheck singleton, so one callback receives values of two unrelated types depending
        // on kind.
        switch (kind) {
            case 0: {
                callback.invoke(SheetHeight.Expanded);
                return Unit.INSTANCE;
            }

            default: {
                callback.invoke(SpeedCheck.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
