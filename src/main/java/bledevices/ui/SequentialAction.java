package bledevices.ui;

public final class SequentialAction implements nc.a_2 {
    public final DeviceGalsaFenViewModel cleanup;
    public final nc.a_2 action;

    public SequentialAction(DeviceGalsaFenViewModel cleanup, nc.a_2 action) {
        this.cleanup = cleanup;
        this.action = action;
    }

    /**
     * The sheet is hidden before the action runs, so the action sees it already hidden.
     */
    @Override
    public Object invoke() {
        this.cleanup.hide();
        this.action.invoke();
        return yb.b0_2.a;
    }
}
