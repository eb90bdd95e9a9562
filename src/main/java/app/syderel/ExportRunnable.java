/*
 * Runnable that passes its stored message to the callback and then closes the option sheet. The
 * callback therefore always runs before the sheet's onDismiss.
 */
package app.syderel;

public final class ExportRunnable implements Runnable {
    public final kotlin.jvm.functions.Function1 callback;
    public final String message;
    public final OptionSheet sheet;

    public ExportRunnable(kotlin.jvm.functions.Function1 callback, String message, OptionSheet exportOptionSheet) {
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
