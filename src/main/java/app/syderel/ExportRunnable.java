package app.syderel;

public final class ExportRunnable implements Runnable {
    public final nc.l_2 callback;
    public final String message;
    public final OptionSheet sheet;

    public ExportRunnable(nc.l_2 callback, String message, OptionSheet exportOptionSheet) {
        this.callback = callback;
        this.message = message;
        this.sheet = exportOptionSheet;
    }

    @Override
    public final void run() {
        this.callback.invoke(this.message);
        this.sheet.onDismiss.invoke();
    }
}
