/*
 * Runnable that, when run, passes null for both arguments of the host service listener's
 * early-warning update.
 */
package app.notification2;

public final class EarlyWarningRunnable implements Runnable {
    public final EarlyWarningService host;

    public EarlyWarningRunnable(EarlyWarningService earlyWarningService) {
        this.host = earlyWarningService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.host.listener.onEarlyWarningNotificationUpdate(null, null);
    }
}
