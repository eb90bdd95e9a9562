/*
 * Wraps an action so that the DeviceGalsaFenViewModel is hidden first and the action runs only
 * afterwards; if hide throws, the action is skipped.
 */
package bledevices.ui;

public final class SequentialAction implements kotlin.jvm.functions.Function0 {
    public final DeviceGalsaFenViewModel cleanup;
    public final kotlin.jvm.functions.Function0 action;

    public SequentialAction(DeviceGalsaFenViewModel cleanup, kotlin.jvm.functions.Function0 action) {
        this.cleanup = cleanup;
        this.action = action;
    }

    @Override
    public Object invoke() {
        this.cleanup.hide();
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
