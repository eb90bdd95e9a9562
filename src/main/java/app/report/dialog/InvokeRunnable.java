/*
 * Runnable that calls the dialog's onRouteStarted callback, which it reads from the field when it
 * runs.
 */
package app.report.dialog;

public final class InvokeRunnable implements Runnable {
    public final HudMenuBottomSheetDialog menu;

    public InvokeRunnable(HudMenuBottomSheetDialog menu) {
        this.menu = menu;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.menu.onRouteStarted.invoke();
    }
}
